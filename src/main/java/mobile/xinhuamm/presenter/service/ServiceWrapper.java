/*
 * Contract for a service screen: the presenter starts and loads service data for a column id, and
 * the view shows the result or an error message.
 */
package mobile.xinhuamm.presenter.service;

import mobile.xinhuamm.model.app.ModilarListResult;

public interface ServiceWrapper {

    interface Presenter {
        void start();

        void getServiceData(long columnid);
    }

    interface ViewModel {
        void setPresenter(Presenter presenter);

        void showErrorTips(String errorMessage);

        void handleServiceData(ModilarListResult ret);
    }
}
