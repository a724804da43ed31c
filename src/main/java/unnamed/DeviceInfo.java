/*
 * Holds a fixed set of device facts (architecture, model, cores, memory, disk space, emulator
 * flag, state, manufacturer and model class) as an immutable value. equals and hashCode both cover
 * all nine fields, so equal instances hash alike. toString prints every field in declaration-like
 * order for logs.
 */
package unnamed;

public final class DeviceInfo extends InfoBase {
    public final int arch;
    public final int cores;
    public final long diskSpace;
    public final String manufacturer;
    public final String model;
    public final String modelClass;
    public final long ram;
    public final boolean simulator;
    public final int state;

    public DeviceInfo(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all nine fields; model, manufacturer and modelClass are compared with equals,
        // so none of them may be null.
        return obj == this || ((obj instanceof InfoBase) && this.arch == ((DeviceInfo) obj).arch && this.model.equals(((DeviceInfo) obj).model) && this.cores == ((DeviceInfo) obj).cores && this.ram == ((DeviceInfo) obj).ram && this.diskSpace == ((DeviceInfo) obj).diskSpace && this.simulator == ((DeviceInfo) obj).simulator && this.state == ((DeviceInfo) obj).state && this.manufacturer.equals(((DeviceInfo) obj).manufacturer) && this.modelClass.equals(((DeviceInfo) obj).modelClass));
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying the running value by
        // 1000003 and XOR-ing in the next field's hash.
        long j = this.ram;
        int i = ((((this.arch ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.cores;
        long j2 = this.diskSpace;
        // Each long is reduced the way Long.hashCode does it, (int)(v ^ (v >>> 32)); for example,
        // ram 4294967297 (2^32 + 1) gives 1 ^ 1 = 0. The boolean uses Boolean.hashCode's 1231 for
        // true and 1237 for false.
        int i2 = ((((((((((i * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ (simulator ? 1231 : 1237)) * 1000003) ^ state) * 1000003) ^ manufacturer.hashCode()) * 1000003;
        return this.modelClass.hashCode() ^ i2;
    }

    @Override
    public final String toString() {
        long j = this.ram;
        long j2 = this.diskSpace;
        String str = this.manufacturer;
        StringBuilder sb = new StringBuilder("Device{arch=");
        sb.append(this.arch);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", cores=");
        sb.append(this.cores);
        sb.append(", ram=");
        sb.append(j);
        sb.append(", diskSpace=");
        sb.append(j2);
        sb.append(", simulator=");
        sb.append(this.simulator);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", manufacturer=");
        sb.append(str);
        sb.append(", modelClass=");
        // The last field and the closing brace are handed to ServiceLocator.finish to complete the
        // string.
        return ServiceLocator.finish(sb, this.modelClass, "}");
    }
}
