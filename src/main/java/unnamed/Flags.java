package unnamed;

public abstract class Flags
{
    public static final int NONE;
    
    static {
        NONE = 0;
        // the read makes BaseConstants initialize together with this class
        final int baseValue = BaseConstants.VALUE;
    }
}
