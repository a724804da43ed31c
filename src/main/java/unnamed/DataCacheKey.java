/*
 * Combines a source key and a signature into one cache key. Both feed the digest in a fixed order,
 * and equality and hashing use both fields together.
 */
package unnamed;

import java.security.MessageDigest;

// 数据缓存键
public final class DataCacheKey implements nb2 {
    // 源键
    public final nb2 sourceKey;
    // 签名
    public final nb2 signature;
    // 构造函数
    public DataCacheKey(nb2 sourceKey, nb2 signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }
    /**
     * Source key bytes go in before the signature, so swapping the two fields changes the digest.
     */
    @Override
    public final void b(MessageDigest messageDigest) {
        // 更新摘要
        // 1. 源键摘要
        sourceKey.b(messageDigest);
        // 2. 签名摘要
        signature.b(messageDigest);
    }
    /**
     * Two keys are equal only when both parts match; a key of any other type, null included, is
     * never equal.
     */
    @Override
    public final boolean equals(Object o) {
        // 相等性判断
        // 1. 判断类型
        if (o instanceof DataCacheKey) {
            // 2. 转换
            DataCacheKey other = (DataCacheKey) o;
            // 3. 判断源键和签名是否相等
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        // 4. 类型不同
        return false;
    }
    /**
     * The hash is 31 times the source hash plus the signature hash; e.g. 2 and 5 give 67. It
     * agrees with equals because it uses the same two fields.
     */
    @Override
    public final int hashCode() {
        // 哈希码计算
        // 1. 计算源键哈希码
        int result = sourceKey.hashCode();
        // 2. 乘以 31
        result = 31 * result;
        // 3. 加上签名哈希码
        result += signature.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // 字符串表示
        // 1. 输出源键和签名
        return "DataCacheKey{"
                + "sourceKey="
                + sourceKey
                + ", signature="
                + signature
                + '}';
    }
}
