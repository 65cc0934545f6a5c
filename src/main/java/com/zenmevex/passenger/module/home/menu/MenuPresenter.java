/*
 * Loads the menu's data and pushes it to MenuView. On each resume it subscribes to the current
 * passenger, to ads for the current city and, when a last location with an ad code exists, to
 * invitation status, adding each subscription to the inherited disposables. The loaded passenger's
 * token is kept for the share link. The sidebar config is read from the PreferenceUtils cache,
 * which the constructor does not set.
 */
package com.zenmevex.passenger.module.home.menu;

import com.orhanobut.logger.Logger;

import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.admanager.AdFixedVO;

import rx.Observable;

public class MenuPresenter extends BasePresenter implements Listener{

    /**
     * Not assigned by the constructor; getSidebarConfig dereferences it, so it must be set before
     * that call.
     */
    PreferenceUtils cache;
    private final MenuView view;
    private final PassengerRepository userRepository3;
    private final BookingPresenter passengerRepository;
    private final HomeRepository adRepository;
    private final SupportRepository shareRepository;
    private final AccountRepository configRepository;
    private final LocationRepository appConfigManager;
    /**
     * Null until the first user load succeeds.
     */
    private String token;

    public MenuPresenter(
                    MenuView view,
                    PassengerRepository userRepository3,
                    BookingPresenter passengerRepository,
                    HomeRepository adRepository,
                    SupportRepository shareRepository,
                    AccountRepository configRepository,
                    LocationRepository appConfigManager) {
        this.view = view;
        this.userRepository3 = userRepository3;
        this.passengerRepository = passengerRepository;
        this.adRepository = adRepository;
        this.shareRepository = shareRepository;
        this.configRepository = configRepository;
        this.appConfigManager = appConfigManager;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs on every resume, adding new subscriptions each time. An empty passenger stream becomes
     * an error, which shows the not-logged-in state. Ads are requested with the city name, null
     * and 3, then split into single items, converted one by one with AdFixedVO.createFrom and
     * gathered back into a list for showBanners.
     */
    @Override
    public void onResume() {
        //load user info
        disposables.add(userRepository3.getCurrentPassenger()
                                  .compose(RxTransformers.throttleClick())
                                  .switchIfEmpty(Observable.error(new Throwable("No user information")))
                                  .subscribe(this::onUserInfoLoaded, this::onUserInfoError));

        //load ad
        disposables.add(adRepository.getAds(passengerRepository.getCityName(),null,3)
                                  .flatMapIterable(ListFlattenFunction.INSTANCE)
                                  .map(AdFixedVO::createFrom)
                                  .toList()
                                  .compose(RxTransformers.throttleClick())
                                  .subscribe(view::showBanners, Logger::d));
        // Without a last location or ad code no invitation request is made, and the share label
        // keeps its previous text.
        if (appConfigManager.getLastLocation() != null && appConfigManager.getLastLocation().getAdCode() != null)
            disposables.add(configRepository.getInvitation(appConfigManager.getLastLocation().getAdCode())
                            .compose(RxTransformers.throttleClick())
                            .subscribe(view::showInvitation,Logger::d));


    }
    public ConfigValueEntity.SidebarBean getSidebarConfig(){
        // Returns whatever is stored under the "sidebarConfig" key; the fragment treats null as
        // having no config.
        return cache.getObject("sidebarConfig", ConfigValueEntity.SidebarBean.class);
    }
    /**
     * The token is stored before showUserInfo, so the fragment can read it as soon as it marks
     * itself logged in.
     */
    private void onUserInfoLoaded(PassengerEntity userEntity) {
        token = userEntity.getToken();
        view.showUserInfo(userEntity.getFace(), userEntity.getNickname(), userEntity.getMobile());
    }

    /**
     * Any error, including the one for an empty passenger stream, shows the not-logged-in state.
     */
    private void onUserInfoError(Throwable e) {
        view.showNotLogin();
    }
    public String getToken(){
        return token;
    }

    /**
     * Only the request matters here: the result is ignored and errors are logged.
     */
    public void onAdClicked(String uuid) {
        shareRepository.queryInfo(uuid).compose(RxTransformers.throttleClick())
                       .subscribe(info -> {}, Logger::d);
    }

}
