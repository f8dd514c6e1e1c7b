/*
 * Version-check response whose Data holds the update text, update type, package URL and version
 * string.
 */
package mobile.xinhuamm.model.app;

import mobile.xinhuamm.model.BaseResponse;

public class GetVersionResult extends BaseResponse {
    public Version Data;

    public static class Version {
        public String UpdateContent;
        public int UpdateType;
        public String UrlPackage;
        public String Version;
    }
}
