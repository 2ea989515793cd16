package com.kt.util;

import org.apache.commons.lang.math.RandomUtils;

/**
 * <p>Unique이름관련 메소드를 모아놓았다.</p>
 */
public class UniqueNameUtil {

    public final static String KEY_SEED = "seed";
    public final static String KEY_SUFFIX = "suffix";
    public final static String KEY_COMPRESS = "_compress";

    protected UniqueNameUtil() {}

    /**
     * <p>주어진 path에서 UniqueName가져오기</p>
     * @param path - 
     * @return UniqueNameInfo
     */
    public static UniqueNameInfo createUniqueNameInfo(String path) {
        UniqueNameInfo info = new UniqueNameInfo();
        info.path = path;
        return info;
    }

    /**
     * <p>주어진 path및 시간에 따른 UniqueName가져오기</p>
     * @param path - 
     * @return UniqueNameInfo
     */
    public static UniqueNameInfo createUniqueNameInfo(String path, String suffix) {
        // Uniqueness rests on the millisecond time plus the md5 of a random long.
        UniqueNameInfo info = new UniqueNameInfo();
        info.prefix = path;
        info.epoch = System.currentTimeMillis();
        info.seed = Long.toString(RandomUtils.nextLong());
        info.suffix = suffix;
        return info;
    }

    public static String createUniqueName(UniqueNameInfo info) {
        return createUniqueName(info.prefix, info.epoch, info.seed, info.suffix);
    }

    /**
     * Create a unique string to represent a temp resource.
     * e.g.
     * <pre>
     * Example return :
     * javaex202433461fa24dbd54957f28832eb8e199d91064DD8EBFF9A917822C0DC9DC44251849702.java
     * http://www.google.com//path/99f5055b82023951c032bc77d21d1b8b.jsp
     * /path/99f5055b82023951c032bc77d21d1b8b.jsp
     * </pre>
     */
    public static String createUniqueName(String prefix, Long epoch, String seed, String suffix) {
        // Order is prefix, epoch, md5(seed), suffix, and null parts are skipped.
        StringBuilder buf = new StringBuilder();
        if (prefix != null) {
            buf.append(prefix);
        }
        if (epoch != null) {
            buf.append(epoch);
        }
        if (seed != null) {
            buf.append(DigestUtil.md5(seed));
        }
        if (suffix != null) {
            buf.append(suffix);
        }
        return buf.toString();
    }

    public static String createRequestName(UniqueNameInfo info) {
        // The seed is used raw, not hashed, and null fields print as "null". Example: seed "42",
        // prefix "/p/", epoch 1000 and suffix ".jsp" give "42//p/1000.jsp".
        return info.seed + "/" + info.prefix + info.epoch + info.suffix;
    }

    public static class UniqueNameInfo {

        public String prefix;

        /** Ex) 12345671234567 */
        public Long epoch;

        /** Ex) random seed strings */
        public String seed;

        /** Ex) ex. .java, .jsp, .class */
        public String suffix;
        public String path;
    }

}
