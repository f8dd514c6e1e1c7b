/*
 * Loads the left menu and handles the app update check and APK download for a view model, which
 * the constructor hands this presenter through setPresenter. Each operation builds a
 * ConcurrenceActionQueue task whose RequestAction call() does the data work, and whose
 * DefaultCallBack hands the outcome to the view model; the task is then fired on the shared queue.
 * checkUpdate fills the GlobalCache update fields that doDownloadApk later reads, so the download
 * path and URL come from an earlier check.
 */
package mobile.xinhuamm.presenter.jiwei;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Observable;

import mobile.xinhuamm.common.util.FileUtils;
import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.datamanager.app.IAppDataSource;
import mobile.xinhuamm.model.app.GetVersionResult;
import mobile.xinhuamm.model.news.HomeTwoNavResult;
import mobile.xinhuamm.presenter.BasePresenter;
import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;
import mobile.xinhuamm.presenter.action.concqueue.RequestAction;

public class HomeTwoPresenter extends BasePresenter implements HomeTwoPresenterWrapper.Presenter{
    private Context mContext;

    private HomeTwoPresenterWrapper.ViewModel mVM;

    private Observable mObservable;

    public HomeTwoPresenter(Context context, HomeTwoPresenterWrapper.ViewModel vm) {
        mContext = context;
        mVM = vm;
        vm.setPresenter(this);
    }

    @Override
    public void start() {
        getLeftMenu();
        // The update check runs only when the cached HasNewVer flag is positive, while the menu is
        // always requested.
        if (DataManager.getInstance(mContext).getGlobalCache().HasNewVer > 0) {
            checkUpdate();
        }
    }

    @Override
    public void getLeftMenu() {
        ConcurrenceActionQueue.Task<HomeTwoNavResult> task = new ConcurrenceActionQueue.Task<HomeTwoNavResult>();
        task.addAction(new RequestAction<HomeTwoNavResult>(new DefaultCallBack<HomeTwoNavResult>() {
            @Override
            public void onNextCallback(HomeTwoNavResult ret) {
                // The result is forwarded unchanged, including an unsuccessful response, so any
                // checks are left to the view model.
                mVM.handleLeftMenu(ret);
            }
        }) {
            @Override
            public HomeTwoNavResult call() {
                return DataManager.getInstance(mContext).getUIDataSource().getLeftMenu(0);
            }
        });
        mConcurrenceQueue.fireEvents(task);
    }

    @Override
    public void downloadAPK() {
        doDownloadApk();
    }

    @Override
    public void checkUpdate() {
        final GlobalCache globalCache = DataManager.getInstance(mContext).getGlobalCache();
        ConcurrenceActionQueue.Task<Integer> task = new ConcurrenceActionQueue.Task<Integer>();
        task.addAction(new RequestAction<Integer>(new DefaultCallBack<Integer>() {
            @Override
            public void onNextCallback(Integer ret) {
                long appId = 325;
                // Ignores ret and re-reads the cache: the view hears of an update, with no file
                // yet, only when the cached AppId equals 325 and HasNewVer is positive.
                if (globalCache.AppId == appId && globalCache.HasNewVer > 0) {
                    mVM.handleUpdateData(globalCache.UpdateType, globalCache.UpdateContent, null);
                }
            }
        }) {
            @Override
            public Integer call() {
                GetVersionResult ret = DataManager.getInstance(mContext).getAppDataSource().getVersion();
                String root = FileUtils.getAppSDRoot(mContext, true) + "/apk/";
                int hasNewVersion = 0;
                // haveCheck makes the cache fill happen once: later checks still fetch the version
                // but leave the stored fields untouched.
                if (!globalCache.haveCheck && ret != null && ret.Data != null && ret.isSuccessful()) {
                    globalCache.UpdateContent = ret.Data.UpdateContent;
                    globalCache.UpdateType = ret.Data.UpdateType;
                    globalCache.UrlPackage = ret.Data.UrlPackage;
                    globalCache.RemoteVersion = ret.Data.Version;
                    // With RemoteVersion "2.1", the path becomes the app SD root followed by
                    // /apk/2.1.apk.
                    globalCache.downloadApkPath = root + globalCache.RemoteVersion + ".apk";
                    globalCache.haveCheck = true;
                }
                // Always 0 here, since hasNewVersion is never reassigned; the callback above does
                // not depend on it.
                return hasNewVersion;
            }
        });
        mConcurrenceQueue.fireEvents(task);
    }

    private void doDownloadApk() {
        final GlobalCache globalCache = DataManager.getInstance(mContext).getGlobalCache();
        ConcurrenceActionQueue.Task<Integer> task = new ConcurrenceActionQueue.Task<Integer>();
        final IAppDataSource appDataSource = DataManager.getInstance(mContext).getAppDataSource();
        task.addAction(new RequestAction<Integer>(new DefaultCallBack<Integer>() {
            @Override
            public void onNextCallback(Integer ret) {
                // Only a completed download (1) passes the APK file to the view; a failed one (0)
                // produces no view callback.
                if (ret == 1) {
                    mVM.handleUpdateData(globalCache.UpdateType, globalCache.UpdateContent, new File(globalCache.downloadApkPath));
                }
            }
        }) {

            @Override
            public Integer call() {
                String url = DataManager.getInstance(mContext).getGlobalCache().UrlPackage;

                // Removes any file left at the target path so the download writes a fresh copy;
                // relies on checkUpdate having set downloadApkPath.
                if (FileUtils.isFileExists(globalCache.downloadApkPath)) {
                    if (!TextUtils.isEmpty(globalCache.downloadApkPath)) {
                        FileUtils.deleteFile(globalCache.downloadApkPath);
                    }
                }
                boolean downloadRet = appDataSource.downAPK(globalCache.downloadApkPath, url);
                if (downloadRet) {
                    return 1;
                }
                return 0;
            }

        });
        mConcurrenceQueue.fireEvents(task);
    }
}
