/*
 * Pairs a presenter that starts, loads the left menu, checks for an update and downloads the APK
 * with a view that receives the menu result and the update strategy, description and file.
 */
package mobile.xinhuamm.presenter.jiwei;

import java.io.File;

import mobile.xinhuamm.model.news.HomeTwoNavResult;

public interface HomeTwoPresenterWrapper {

    interface Presenter {
        void start();

        void getLeftMenu();

        void downloadAPK();

        void checkUpdate();
    }

    interface ViewModel {
        void setPresenter(Presenter presenter);

        void handleLeftMenu(HomeTwoNavResult result);

        void handleUpdateData(int strategy, String description, File apkfile);
    }
}
