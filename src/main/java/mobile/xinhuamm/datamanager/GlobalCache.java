/*
 * Configuration bean whose public fields Gson fills from app.json by field name; fields absent
 * from the JSON keep their Java defaults.
 */
package mobile.xinhuamm.datamanager;

public class GlobalCache {
    public long AppId;
    public String Title;
    public String AppColor;
    public int IsLocal;
    public int IsSearch;
    public int IsUser;
    public String TemplateSearch;
    public String TemplateUser;
    public String TemplateLocal;
    public int HasNewVer;
    public String ServerUrl;
    public int UpdateType;
    public String UpdateContent;
    public String UrlPackage;
    public String RemoteVersion;
    public String downloadApkPath;
    public boolean haveCheck;
    /**
     * transient keeps Gson from reading or writing this field; DataManager sets it after parsing.
     */
    transient LocalAppData mLocalAppData;

    public LocalAppData getCurrentLocalAppData() {
        return mLocalAppData;
    }
}
