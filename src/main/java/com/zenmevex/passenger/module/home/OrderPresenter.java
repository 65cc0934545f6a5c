/*
 * Abstract base for presenters that create an order. Subclasses call requestOrder with a page view
 * and parameters; the result or error then drives the shared BookingPresenter or a dialog. The
 * three dependency fields are package-private and must be set before requestOrder runs.
 */
package com.zenmevex.passenger.module.home;

import androidx.fragment.app.Fragment;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.util.ResultCodeChecker;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.base.AlertDialogBuilder;

import org.greenrobot.eventbus.EventBus;

public abstract class OrderPresenter extends BasePresenter {

    OrderRepository orderApi;
    BookingPresenter homeController;
    AddressRepository locationHelper;

    protected void requestOrder(PageView view, OrderParam params) {

        // The pickup is cleared before the request is sent, whatever the outcome.
        locationHelper.setPickup(null);

        orderApi.createOrder(params)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(() -> view.setLoading(true))
                .doAfterTerminate(view::hideLoading)
                .subscribe(this::handleOrderResult, error -> handleOrderError(view, error));
    }

    private void handleOrderResult(OrderEntity orderData) {

        // FullEnvelope(305) is posted for every result, before either branch runs.
        EventBus.getDefault().post(new FullEnvelope(305));

        // A success subStatus starts the order; any other value records the id and sends the
        // presenter back to home.
        if (ResultCodeChecker.isSuccessCode(orderData.getSubStatus())) {
            homeController.startOrder(orderData.getUuid());
        } else {
            homeController.setOrderId(orderData.getUuid());
            homeController.resetToHome();
        }
    }

    private void handleOrderError(PageView view, Throwable error) {

        // RequestError code 20002 shows the server message in a dialog, which needs view to be a
        // Fragment or the cast throws. All other errors go to handleError with the network_error
        // string.
        if (error instanceof RequestError && ((RequestError) error).getErrCode() == 20002) {
            new AlertDialogBuilder(((Fragment) view).getActivity())
                    .build()
                    .setContent(error.getMessage())
                    .setConfirmButton("好的", AlertDialogBuilder::dismiss)
                    .show();
        } else {
            handleError(error, R.string.network_error, view);
        }
    }

}
