/*
 * Sits between the emergency-contact view and AccountRepository. onResume() starts a load whose
 * result is converted by EmergencyInfoVO.createFrom and delivered to showEmergencyInfo().
 * removeMember() and updateAutoShare() send requests; on success the first calls onMemberRemoved()
 * and the second only logs. syncMembers() hands the list to the repository. Each failure goes to
 * handleError with the same network_error string.
 */
package com.zenmevex.passenger.module.security.emergency;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.vo.EmergencyInfoVO;
import com.zenmevex.passenger.module.vo.MemberInfoVO;
import com.zenmevex.utils.RxTransformers;

import java.util.List;
import com.orhanobut.logger.Logger;

/**
 * desc：紧急联系人
 */
public class EmergencyPresenter extends BasePresenter implements Listener {

    private final EmergencyView view;
    private final AccountRepository apiService;

    public EmergencyPresenter(EmergencyView view, AccountRepository apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    private void loadEmergencyInfo() {
        apiService.getEmergencyInfo()
                .map(EmergencyInfoVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(view::showEmergencyInfo, this::onLoadError);
    }

    private void onMemberDeleted(String memberUuid) {
        view.onMemberRemoved();
    }

    private void onDeleteError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onUpdateError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here means the list is fetched again each time the screen returns to the
        // foreground.
        loadEmergencyInfo();
    }

    public void removeMember(String emergencyUuid, String itemUuid) {
        apiService.getInvite(emergencyUuid, itemUuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onMemberDeleted, this::onDeleteError);
    }

    public void syncMembers(List<MemberInfoVO> members) {
        // Passes the list reference to the repository; no result is observed.
        apiService.setMemberList(members);
    }

    public void updateAutoShare(String emergencyUuid, int i) {
        // On success the response is only logged, because the fragment has already updated its own
        // status before calling.
        apiService.getCouponText(emergencyUuid, i)
                .compose(RxTransformers.throttleClick())
                .subscribe(Logger::d, this::onUpdateError);
    }
}
