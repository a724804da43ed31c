/*
 * Groups unrelated static helpers: packed-vector arithmetic, layout bounds, UTF-8 length, stream
 * copying, file deletion, preference updates and wake-lock handling around service starts. It is
 * also the abstract base for interpolation curves, and createInterpolator picks the subclass. A
 * packed coordinate keeps the x float bits in the high 32 bits of a long and y in the low 32 bits;
 * unpackX and unpackY read them, and ei1.a is used to build new ones. startWakefulService and
 * completeWakefulIntent share wakeLockHolder under sWakeLock and are meant to be paired per
 * intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

// 通用工具类，同时是插值曲线的抽象基类
public abstract class CommonUtils2 {
    // SharedPreferences
    public static SharedPreferences prefs;
    public static final we7 EMPTY_CACHE = new we7((byte) 14);
    // 初始化锁
    public static final Object sInitLock = new Object();
    // WakeLock
    public static ml5 wakeLockHolder;
    // WakeLock 锁
    public static final Object sWakeLock = new Object();

    // 取打包坐标的 x 分量（高 32 位）
    public static final float unpackX(long packed) {
        // Shifting keeps the high word, and the int cast drops the rest; e.g. 0x3F800000_40000000
        // gives 1.0f.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    // 取打包坐标的 y 分量（低 32 位）
    public static final float unpackY(long packed) {
        // The mask keeps the low word; the same example 0x3F800000_40000000 gives 2.0f.
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    // 计算填充
    public static int computePadding(int length, int rawPad, int padLen) {
        // 1. 计算实际负载长度
        // 2. 检查填充长度
        // 3. 返回填充长度
        if ((rawPad & 8) != 0) length--;
        // Padding larger than what remains is reported and 0 is returned instead of a negative
        // length; e.g. length 4, padLen 5 returns 0.
        if (padLen > length) {
            ErrorReporter.report(MathUtil.concat(
                    "PROTOCOL_ERROR padding ",
                    padLen,
                    " > remaining length ",
                    length));
            return 0;
        }
        return length - padLen;
    }

    // 坐标相减
    public static final long minus(long first, long second) {
        return ei1.a(unpackX(first) - unpackX(second), unpackY(first) - unpackY(second));
    }

    // 创建状态对象
    public static ij3 newState(Object value) {
        zf1 policy = zf1.a0;
        return new ij3(value, policy);
    }

    // 给修饰对象附加回调
    public static final a03 withCallback(a03 modifier, np1 callback) {
        return modifier.d(new de3(callback));
    }

    // 坐标相加
    public static final long plus(long first, long second) {
        float x = unpackX(first);
        float sumX = unpackX(second) + x;
        float y = unpackY(first);
        return ei1.a(sumX, unpackY(second) + y);
    }

    // 取出已记住的状态并更新为新值，没有时先创建
    public static final c53 rememberUpdated(Object value, pq1 composer) {
        // The sentinel oc0.a means no slot value exists yet, so a new state is made and stored
        // through e0 before it is used.
        Object remembered = composer.K();
        if (remembered == oc0.a) {
            remembered = newState(value);
            composer.e0(remembered);
        }
        c53 state = (c53) remembered;
        // The value is written on every call, so an existing state also takes the latest argument.
        state.setValue(value);
        return state;
    }

    // 持有唤醒锁启动服务
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (sWakeLock) {
            initWakeLock(context);
            // The extra's earlier value is read before it is forced to true, so an intent already
            // marked wakeful does not call wakeLockHolder.a() a second time.
            boolean wasWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName name = context.startService(intent);
            // A null from startService skips wakeLockHolder.a() and leads to the null return.
            if (name != null) {
                if (!wasWakeful) {
                    wakeLockHolder.a();
                }
                return name;
            }
        }
        return null;
    }

    // 坐标乘以系数
    public static final long times(float factor, long packed) {
        return ei1.a(unpackX(packed) * factor, unpackY(packed) * factor);
    }

    // 词法标记的描述
    public static final String tokenDescription(byte token) {
        // Token 3, and any code not listed, falls through to "valid token".
        if (token == 1) {
            return "quotation mark '\"'";
        }
        if (token == 2) {
            return "string escape sequence '\\'";
        }
        if (token == 4) {
            return "comma ','";
        }
        if (token == 5) {
            return "colon ':'";
        }
        if (token == 6) {
            return "start of the object '{'";
        }
        if (token == 7) {
            return "end of the object '}'";
        }
        if (token == 8) {
            return "start of the array '['";
        }
        if (token == 9) {
            return "end of the array ']'";
        }
        if (token == 10) {
            return "end of the input";
        }
        if (token == 127) {
            return "invalid token";
        }
        return "valid token";
    }

    // 用矩阵变换坐标点
    public static final long mapPoint(long packed, by6 transform) {
        float x = unpackX(packed);
        float y = unpackY(packed);
        // transform.o is used as a two-slot scratch array that mapPoints overwrites in place, so
        // each call changes the array held by the shared by6.
        float[] point = (float[]) transform.o;
        point[0] = x;
        point[1] = y;
        ((Matrix) transform.p).mapPoints(point);
        long mapped = ei1.a(point[0], point[1]);
        return ei1.a(unpackX(mapped), unpackY(mapped));
    }

    // 连接多个长整型数组
    public static long[] concat(long[]... arrays) {
        // The lengths are summed in a long so the total cannot wrap before the check; gs1.I gets
        // the message and whether casting to int kept the value.
        long total = 0L;
        for (long[] array : arrays) {
            total += (long) array.length;
        }
        int size = (int) total;
        gs1.I(total, "the total number of elements (%s) in the arrays must fit in an int", total == size);
        long[] result = new long[size];
        int offset = 0;
        for (long[] array : arrays) {
            int length = array.length;
            System.arraycopy(array, 0, result, offset, length);
            offset += length;
        }
        return result;
    }

    // 计算 UTF-8 编码长度
    public static int encodedLength(String s) {
        // Starts at one byte per char, then adds one for each char in 0x80..0x7FF and two for each
        // char at or above 0x800. A surrogate pair counts two for its first half and skips the
        // second, giving 4 in all. E.g. "aé€": 3 + 1 + 2 = 6.
        int length = s.length();
        int extra = 0;
        int index;
        // 跳过开头的 ASCII 字符
        for (index = 0; index < length && s.charAt(index) < '\u0080'; index++) {}
        int total = length;
        while (index < length) {
            char c = s.charAt(index);
            if (c < '\u0800') {
                // 127 - c is negative exactly when c is 128 or more, so the unsigned shift adds 1
                // for a two-byte char and 0 for ASCII without a branch.
                total += 127 - c >>> 31;
                index++;
                continue;
            }
            try {
                int fullLength = s.length();
                for (; index < fullLength; index++) {
                    char current = s.charAt(index);
                    if (current < '\u0800') {
                        extra += 127 - current >>> 31;
                    } else {
                        extra += 2;
                        if (current >= '\ud800' && current <= '\udfff') {
                            // codePointAt returns a value below 65536 when the surrogate has no
                            // valid partner, which marks it as unpaired.
                            if (Character.codePointAt(s, index) < 65536) {
                                String message = "Unpaired surrogate at index " + index + "" + fullLength;
                                throw new e49(message);
                            }
                            // Skips the low half of a pair that has already been counted.
                            index++;
                        }
                    }
                }
            } catch (e49 e) {
                // With an unpaired surrogate the result is whatever String.getBytes produces for
                // UTF-8 instead of the counted total.
                return s.getBytes(StandardCharsets.UTF_8).length;
            }
            total += extra;
            break;
        }
        // total ends up below length only when the int sum wrapped, so adding 2^32 in the message
        // shows the real size.
        if (total < length) {
            String message = "UTF-8 length does not fit in int: " + (total + 4294967296L);
            throw new IllegalArgumentException(message);
        }
        return total;
    }

    // 转换为长整型数组
    public static long[] toLongArray(Serializable value) {
        // 1. 检查类型
        // 2. 转换为长整型数组
        if (value instanceof int[]) {
            int[] intArr = (int[]) value;
            long[] longArr = new long[intArr.length];
            for (int i = 0; i < intArr.length; i++) {
                longArr[i] = intArr[i];
            }
            return longArr;
        } else if (value instanceof long[]) {
            return (long[]) value;
        }
        return null;
    }

    // 添加饮水数
    public static void addWaterCount(Context context, int delta) {
        // 1. 获取上下文
        // 2. 获取 SharedPreferences
        // 3. 获取当前数值（不是今天则从 0 开始）
        // 4. 计算新数值，限制在 0 到 99
        // 5. 更新 SharedPreferences
        Context app = context;
        SharedPreferences prefs = js1.k(app);
        // -1 means no stored day. The stored count is used only when water_day equals today's
        // epoch day, so the first change on a new day starts from 0.
        long day = prefs.getLong("water_day", -1);
        int current = 0;
        if (day == LocalDate.now().toEpochDay()) current = prefs.getInt("water_count", 0);
        int next = bs0.i(current + delta, 0, 99);
        // Today's day is written on every call, which is what lets the next call on the same day
        // read the count back.
        js1.k(app)
                .edit()
                .putLong("water_day", LocalDate.now().toEpochDay())
                .putInt("water_count", next)
                .apply();
    }

    // 在父级中的边界
    public static final ly3 boundsInParent(ke2 coordinates) {
        ke2 parent = coordinates.B();
        if (parent != null) {
            return parent.J(coordinates, true);
        }
        // Without a parent, the bounds start at 0,0 and take their size from j(), which packs
        // width and height as ints in the high and low words.
        return new ly3(0.0F, 0.0F, (int) (coordinates.j() >> 32), (int) (coordinates.j() & 0xffffffffL));
    }

    // 在根节点中的边界，clip 为 true 时裁剪到根节点大小
    public static final ly3 boundsInRoot(ke2 coordinates, boolean clip) {
        // Root size comes from j() as ints, and the bounds come from root.J in root space. Each
        // edge is then clamped to 0..width or 0..height only when clip is true.
        ke2 root = findRoot(coordinates);
        float width = (int) (root.j() >> 32);
        float height = (int) (root.j() & 0xffffffffL);
        ly3 bounds = root.J(coordinates, clip);
        float left = bounds.a;
        if (clip) {
            if (left < 0.0F) {
                left = 0.0F;
            }
            if (left > width) {
                left = width;
            }
        }
        float top = bounds.b;
        if (clip) {
            if (top < 0.0F) {
                top = 0.0F;
            }
            if (top > height) {
                top = height;
            }
        }
        float right = bounds.c;
        if (clip) {
            if (right < 0.0F) {
                right = 0.0F;
            }
            if (right > width) {
                right = width;
            }
        }
        float bottom = bounds.d;
        if (clip) {
            if (bottom < 0.0F) {
                bottom = 0.0F;
            }
            if (bottom > height) {
                bottom = height;
            }
        }
        // If nothing is left after clamping, e.g. a child wholly right of the root whose left and
        // right both clamp to width, the result is ly3.e and no corners are mapped.
        if (left == right || top == bottom) {
            return ly3.e;
        }
        // All four corners go through root.c, and the box spanning the results is returned, so it
        // covers every corner whatever mapping root.c applies.
        long topLeft = root.c((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long topRight = root.c((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = root.c((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long leftBits = Float.floatToRawIntBits(left);
        long bottomLeft = root.c(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
        float x1 = unpackX(topLeft);
        float x2 = unpackX(topRight);
        float x3 = unpackX(bottomLeft);
        float x4 = unpackX(bottomRight);
        float minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
        float maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
        float y1 = unpackY(topLeft);
        float y2 = unpackY(topRight);
        float y3 = unpackY(bottomLeft);
        float y4 = unpackY(bottomRight);
        float minY = Math.min(y1, Math.min(y2, Math.min(y3, y4)));
        float maxY = Math.max(y1, Math.max(y2, Math.max(y3, y4)));
        return new ly3(minX, minY, maxX, maxY);
    }

    // 字符对应的标记类别
    public static final byte tokenClass(char c) {
        // Only chars below '~' index r40.b; '~' and anything above give class 0.
        if (c < '~') {
            return r40.b[c];
        }
        return 0;
    }

    // 初始化唤醒锁
    public static void initWakeLock(Context context) {
        // Creates the holder once and sets its g flag while holding the holder's own lock a.
        if (wakeLockHolder == null) {
            ml5 wakeLock = new ml5(context);
            wakeLockHolder = wakeLock;
            synchronized (wakeLock.a) {
                wakeLock.g = true;
            }
        }
    }

    // 关闭句柄
    public static void closeFd(FileDescriptor fd) {
        // 1. 关闭句柄
        try {
            ec1.a(fd);
        } catch (Exception e) {
            // The failure is logged and swallowed, so the caller carries on.
            Log.e("ExifInterfaceUtils", "Error closing fd.");
        }
    }

    // 关闭，若已有异常则把关闭时的异常附加为被抑制异常
    public static final void closeWithSuppressed(Closeable closeable, Throwable th) {
        // With no pending throwable, a close failure propagates. With one, the close failure is
        // handed to af6.d with it and is not rethrown here.
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    af6.d(th, th2);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked close failure such as IOException escape without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // 安静关闭
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Runtime exceptions are rethrown; checked exceptions such as IOException are
                // ignored.
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e2) {
            }
        }
    }

    // 完成唤醒意图，释放唤醒锁
    public static void completeWakefulIntent(Intent intent) {
        synchronized (sWakeLock) {
            // wakeLockHolder.c() runs only for an intent marked wakeful, and the extra is cleared,
            // so a repeat call for the same intent does nothing.
            if (wakeLockHolder != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                wakeLockHolder.c();
            }
        }
    }

    // 复制流
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        // 1. 读取缓冲区
        // 2. 读取并写入
        byte[] buffer = new byte[8192];
        while (true) {
            int read = is.read(buffer);
            if (read == -1) {
                return;
            }
            os.write(buffer, 0, read);
        }
    }

    // 复制字节
    public static void copyBytes(wb1 buffer, OutputStream stream, int length) throws IOException {
        // 1. 读取缓冲区
        // 2. 读取并写入
        byte[] bArr = new byte[8192];
        while (length > 0) {
            int min = Math.min(length, 8192);
            int read = buffer.read(bArr, 0, min);
            // A short read, e.g. 5000 returned for 8192 asked, is reported and ends the copy
            // before that chunk is written, so fewer than length bytes reach the stream.
            if (read != min) {
                ErrorReporter.report(
                        "Failed to copy the given amount of bytes from the inputstream to the output stream.");
                break;
            }
            length -= read;
            stream.write(bArr, 0, read);
        }
    }

    // 删除文件；目录则递归删除其中的文件
    public static boolean deleteFiles(File file) {
        // Files inside directories are deleted depth-first, and directories themselves are left in
        // place. The result is false only when some listFiles call returns null.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            boolean success = true;
            for (File child : files) {
                // deleteFiles(child) is evaluated before &&, so every child is still visited after
                // a failure.
                success = deleteFiles(child) && success;
            }
            return success;
        }
        file.delete();
        return true;
    }

    // 坐标除以系数
    public static final long div(float divisor, long packed) {
        // Division by 0 follows float rules and gives infinities or NaN rather than throwing.
        return ei1.a(unpackX(packed) / divisor, unpackY(packed) / divisor);
    }

    // 点积
    public static final float dot(long first, long second) {
        float x = unpackX(first);
        float productX = unpackX(second) * x;
        float y = unpackY(first);
        return unpackY(second) * y + productX;
    }

    // 查找根坐标
    public static final ke2 findRoot(ke2 coordinates) {
        // Climbs B() parents to the top, then, if that top is an a93, follows its J links to the
        // last node.
        ke2 root = coordinates;
        ke2 parent = coordinates.B();
        while (parent != null) {
            root = parent;
            parent = root.B();
        }
        a93 node = root instanceof a93 ? (a93) root : null;
        if (node == null) {
            return root;
        }
        a93 next = node.J;
        while (next != null) {
            node = next;
            next = node.J;
        }
        return node;
    }

    // 创建插值器
    public static CommonUtils2 createInterpolator(int type, double[] x, double[][] values) {
        // 1. 检查 x 数组长度
        if (x.length == 1) {
            type = 2;
        }
        if (type != 0) {
            if (type != 2) {
                xk2 linear = new xk2();
                int length = values[0].length;
                linear.h = new double[length];
                linear.f = x;
                linear.g = values;
                if (length > 2) {
                    double previous = 0.0;
                    int i = 0;
                    while (i < x.length) {
                        double current = values[i][0];
                        if (i > 0) {
                            Math.hypot(current - previous, current - previous);
                        }
                        i++;
                        previous = current;
                    }
                }
                return linear;
            }
            double first = x[0];
            double[] firstValues = values[0];
            yn0 constant = new yn0();
            constant.f = first;
            constant.g = firstValues;
            return constant;
        }
        return new f03(x, values);
    }

    // 单位化方向向量
    public static final long normalize(long packed) {
        float x = unpackX(packed);
        float squareX = unpackX(packed) * x;
        float y = unpackY(packed);
        // Length is sqrt(x*x + y*y); e.g. (3, 4) has length 5 and becomes (0.6, 0.8).
        float length = (float) Math.sqrt(unpackY(packed) * y + squareX);
        if (length > 0.0F) {
            return div(length, packed);
        }
        // A zero vector is reported through qu.d, and 0L is returned, which unpacks to (0, 0).
        qu.d("Can't get the direction of a 0-length vector");
        return 0L;
    }

    // 取出附加数据
    public static final d74 dataOf(ew2 measurable) {
        Object data = measurable.A();
        if (data instanceof d74) {
            return (d74) data;
        }
        return null;
    }

    // 取数值，为空时返回 0
    public static final float floatOrZero(d74 data) {
        if (data != null) {
            return data.a;
        }
        return 0.0F;
    }

    // 移除待处理报告
    public static synchronized void removePendingReports(
            Context context, ArrayList list) {
        // The method is synchronized on the class so that two calls cannot read the same set and
        // then overwrite each other's removals.
        int i = 0;
        SharedPreferences prefs = context.getSharedPreferences(
                "hsdp_report_cache", 0);
        // 获取待处理报告
        Set<String> stringSet = prefs.getStringSet("pending_reports", new HashSet<>());
        // 移除待处理报告
        HashSet<String> hashSet = new HashSet<>(stringSet);
        int size = list.size();
        while (i < size) {
            gy1 report = (gy1) list.get(i);
            i++;
            // Each report is matched by the key a:b:c built from its fields; e.g. 1, x and 2 give
            // "1:x:2".
            hashSet.remove(report.a + ":" + report.b + ":" + report.c);
        }
        prefs.edit().putStringSet("pending_reports", hashSet).apply();
    }

    /**
     * Subclasses that do not override this report a slope of 0 at every t.
     */
    public double getSlope(double t) {
        return 0.0;
    }

    /**
     * The subclass contract: position at t, positions into double or float arrays, slopes into an
     * array, and the sample times.
     */
    public abstract double getPosition(double t);

    public abstract void getPositions(double t, double[] out);

    public abstract void getPositions(double t, float[] out);

    public abstract void getSlopes(double t, double[] out);

    public abstract double[] getTimePoints();

    // 不声明即抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op at runtime, so any throwable leaves unchanged
        // without a throws clause.
        throw (T) thrown;
    }

    /** A state holder with the initial value (Compose mutableStateOf, as the widget screens call it). */
    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }

    /**
     * Like mutableStateOf, each call returns a new MutableState.
     */
    public static MutableState createHolder(Object value) {
        return new MutableState(value);
    }
}
