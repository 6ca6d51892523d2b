/*
 * Stand-in for the host framework's resources: there are no bundles.
 */
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String resId, String module, Object... params) {
        return text;
    }
}
