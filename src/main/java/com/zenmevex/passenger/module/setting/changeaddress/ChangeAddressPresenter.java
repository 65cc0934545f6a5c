/*
 * Loads the passenger's pickup city and saved addresses each time the page resumes, and pushes
 * them to the ChangeAddressView. onResume keeps its subscriptions in the inherited disposables.
 * The callbacks then send each result to setCity, showHome or showCompany, or clear both rows when
 * the address load fails.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.RxTransformers;

import java.util.List;
import com.orhanobut.logger.Logger;

public class ChangeAddressPresenter extends BasePresenter implements Listener {

    private ChangeAddressView view;
    private AddressRepository addressRepository;
    private PassengerRepository configRepository;

    public ChangeAddressPresenter(ChangeAddressView view, AddressRepository addressRepository, PassengerRepository configRepository){
        this.view = view;
        this.addressRepository = addressRepository;
        this.configRepository = configRepository;
    }

    private void onCityLoaded(AddressEntity address) {
        view.setCity(address.getCity());
    }

    /**
     * The raw List holds AddressVO items built in onResume. If several entries share a type, the
     * last one wins, because each call overwrites that row.
     */
    private void showAddresses(List addresses){
        for (int i = 0; i< addresses.size(); i++)
        {
            // type 0 is the home address, any other type the company address
            if (((AddressVO)addresses.get(i)).getType()==0)
                view.showHome((AddressVO) addresses.get(i));
            else
                view.showCompany((AddressVO) addresses.get(i));
        }
    }

    /**
     * The error is not used. Both rows are blanked so that no stale title stays on screen.
     */
    private void clearAddresses(Throwable e){
       view.showHome(null);
       view.showCompany(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The pickup lookup is subscribed only when the inherited active flag is set. The address
        // search below runs on every resume.
        if (active) disposables.add(addressRepository.getPickup()
                .compose(RxTransformers.throttleClick())
                .subscribe(address -> onCityLoaded(address), Logger::d));
        disposables.add(addressRepository.searchAddresses(configRepository.getUuid())
                .flatMapIterable(AddressListMapper.INSTANCE)
                .map(AddressVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .subscribe(addresses -> showAddresses(addresses), error -> clearAddresses(error)));
    }
}
