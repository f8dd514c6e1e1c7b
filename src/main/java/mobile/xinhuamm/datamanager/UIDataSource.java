/*
 * Blocking HTTP client for the app's JSON endpoints. Each getter builds a path under the
 * configured ServerUrl, and get reads and parses the response with Gson; downAPK copies a remote
 * file to a local path. LocalAppData and ExtraPresenter call it from worker threads through
 * ConcurrenceActionQueue.
 */
package mobile.xinhuamm.datamanager;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;

import mobile.xinhuamm.datamanager.app.IAppDataSource;
import mobile.xinhuamm.model.app.GetVersionResult;
import mobile.xinhuamm.model.app.ModilarListResult;
import mobile.xinhuamm.model.extra.GetUploadContentListResult;
import mobile.xinhuamm.model.news.HomeTwoNavResult;
import mobile.xinhuamm.model.news.NewsListResult;
import mobile.xinhuamm.model.ui.FooterResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;

public class UIDataSource implements IAppDataSource {
    private final GlobalCache mGlobalCache;

    UIDataSource(GlobalCache globalCache) {
        mGlobalCache = globalCache;
    }

    /**
     * ServerUrl is read on every call. Any failure, whether a network error, an unreachable server
     * or a body that is not valid JSON, returns null, so null is the only failure signal callers
     * get.
     */
    private <T> T get(String path, Class<T> type) {
        try (Reader reader = new InputStreamReader(new URL(mGlobalCache.ServerUrl + path).openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, type);
        } catch (Exception e) {
            return null;
        }
    }

    public FooterResult getFooter() {
        return get("footer", FooterResult.class);
    }

    public HomeTwoNavResult getLeftMenu(int parentId) {
        return get("leftmenu", HomeTwoNavResult.class);
    }

    public NewsListResult getNewsList(String api, long id, int page) {
        // For api news, id 7 and page 2 the path is news?id=7&page=2; the values are appended
        // without URL encoding.
        return get(api + "?id=" + id + "&page=" + page, NewsListResult.class);
    }

    public GetUploadContentListResult getUploadContentList(long id, int page, int isMine, String template) {
        return get("uploads?id=" + id + "&page=" + page + "&mine=" + isMine + "&template=" + template,
                GetUploadContentListResult.class);
    }

    public LoginUserDataResult getLoginUserData() {
        return get("user", LoginUserDataResult.class);
    }

    public ModilarListResult getServiceData() {
        return get("service", ModilarListResult.class);
    }

    @Override
    public GetVersionResult getVersion() {
        return get("version", GetVersionResult.class);
    }

    @Override
    public boolean downAPK(String path, String url) {
        File file = new File(path);
        // Parent directories are created first so the copy has a place to write.
        file.getParentFile().mkdirs();
        // url is resolved against ServerUrl: a relative path is joined to the server base, while
        // an absolute URL replaces it.
        try (InputStream in = new URL(new URL(mGlobalCache.ServerUrl), url).openStream()) {
            // Files.copy without options fails when the target exists, so a leftover file at path
            // makes this return false.
            Files.copy(in, file.toPath());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
