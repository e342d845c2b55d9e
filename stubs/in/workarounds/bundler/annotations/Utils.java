// Stand-in for Bundler's Utils: the cast the generated *Bundler classes use when reading a Bundle.
package in.workarounds.bundler.annotations;

import android.util.Log;

public class Utils {

    /**
     * value as the type named by typeName (generic arguments ignored, primitives boxed); when it is
     * null or of another type, defaultValue (the mismatch is logged under tag).
     */
    @SuppressWarnings("unchecked")
    public static <T> T silentCast(String name, Object value, String typeName, T defaultValue, String tag) {
        if (value == null) {
            return defaultValue;
        }
        String raw = typeName.contains("<") ? typeName.substring(0, typeName.indexOf('<')) : typeName;
        try {
            if (boxed(raw).isInstance(value)) {
                return (T) value;
            }
        } catch (ClassNotFoundException e) {
            return (T) value;
        }
        Log.e(tag, name + ": " + value.getClass().getName() + " is not a " + typeName);
        return defaultValue;
    }

    private static Class<?> boxed(String type) throws ClassNotFoundException {
        switch (type) {
            case "int": return Integer.class;
            case "long": return Long.class;
            case "boolean": return Boolean.class;
            case "double": return Double.class;
            case "float": return Float.class;
            case "short": return Short.class;
            case "byte": return Byte.class;
            case "char": return Character.class;
            default: return Class.forName(type.endsWith("[]") ? "[L" + type.substring(0, type.length() - 2) + ";" : type);
        }
    }
}
