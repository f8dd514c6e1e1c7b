/*
 * Contract for a version lookup and a package download, implemented by UIDataSource.
 */
package mobile.xinhuamm.datamanager.app;

import mobile.xinhuamm.model.app.GetVersionResult;

public interface IAppDataSource {
    GetVersionResult getVersion();

    boolean downAPK(String path, String url);
}
