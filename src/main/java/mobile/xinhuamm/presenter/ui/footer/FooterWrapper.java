/*
 * Extends the HomeTwoPresenterWrapper contract for a screen with a footer. The presenter adds
 * exiting the app. The view adds showing, hiding and initialising the footer, selecting a tab,
 * receiving navigator results and finishing.
 */
package mobile.xinhuamm.presenter.ui.footer;

import java.util.List;

import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.ui.FooterResult;
import mobile.xinhuamm.presenter.jiwei.HomeTwoPresenterWrapper;

public interface FooterWrapper {

    interface Presenter extends HomeTwoPresenterWrapper.Presenter {
        void exitApp();
    }

    interface ViewModel extends HomeTwoPresenterWrapper.ViewModel {
        void setPresenter(Presenter presenter);

        void showFooter();

        void hideFooter();

        void showErrorTips(String errorMessage);

        void selectTab(int index);

        void handleExitApp();

        void initFooter(FooterResult footer, boolean error);

        void handleNavigatorResult(List<CarouselNews> sources);

        void finnish();
    }
}
