/*
 * Drives the goods-address page for one side of a trip at a time, origin or destination, as chosen
 * by setAddressType. Selections live in the shared BookingPresenter. onResume copies them to the
 * view, saveHistory commits them to the repositories and to a stored history list, and
 * applyHistory restores them from a history entry. A history entry the user picks first goes
 * through checkHistoryArea, which checks it against the current return line and applies it only on
 * a match. History is kept in PreferenceUtils under "GOODS_HISTORY" as a list of
 * GoodsHistoryEntity.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;
import com.zenmevex.passenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.zenmevex.passenger.data.entity.GoodsHistoryEntity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAddressPresenter extends BasePresenter implements Listener{
    private final GoodsAddressView view;
    private final BookingPresenter routeState;
    private final CarpoolRepository goodsRepository;
    private final AddressRepository addressRepository;
    private final PreferenceUtils historyStore;
    /**
     * Chooses the side that onResume, saveHistory and applyHistory act on; each of them switches
     * on it, so it must be set first or the switch throws NullPointerException.
     */
    private AddressType addressType;

    public GoodsAddressPresenter(GoodsAddressView view, BookingPresenter routeState, CarpoolRepository goodsRepository, AddressRepository addressRepository, PreferenceUtils utils) {
        this.view = view;
        this.routeState = routeState;
        this.goodsRepository = goodsRepository;
        this.addressRepository = addressRepository;
        this.historyStore = utils;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        // Pulls the active side's current line selection back into the view, then shows the stored
        // history when any exists.
        switch (addressType) {
            case ORIGIN:
                if (routeState.getCarpoolLine() != null) {
                    // A type 1 line shows both the line and the chosen address, and type 2 shows
                    // the line only; any other type, or a null line, leaves the origin display
                    // unchanged.
                    int type = routeState.getCarpoolLine().getType();
                    if (type == 1) {
                        view.showOriginLine(routeState.getCarpoolLine());
                        view.showOriginAddress(routeState.getFavoriteAddress());
                    }else if (type == 2) {
                        view.showOriginLine(routeState.getCarpoolLine());
                    }
                }
                break;

            case DESTINATION:
                // Unlike the origin side, a null destination line is still passed to the view,
                // which lets it clear what it shows.
                if (routeState.getCarpoolLineAlt() == null) {
                    view.showDestinationLine(null);
                } else if (routeState.getCarpoolLineAlt().getType() == 1) {
                    view.showDestinationLine(routeState.getCarpoolLineAlt());
                    view.showDestinationAddress(routeState.getRecentAddress());
                } else {
                    view.showDestinationLine(routeState.getCarpoolLineAlt());
                }
                break;
        }
        // History is shown only when the stored list is non-null and non-empty; an empty store
        // leaves the view's history display untouched.
        if (historyStore.getList("GOODS_HISTORY", GoodsHistoryEntity.class) != null && historyStore.getList("GOODS_HISTORY", GoodsHistoryEntity.class).size() > 0) {
            List<GoodsHistoryEntity> data = historyStore.getList("GOODS_HISTORY", GoodsHistoryEntity.class);
            view.showHistory(data);
        }
    }

    public void checkHistoryArea(final GoodsHistoryEntity goodsHistoryEntity) {
        // A history entry can be checked only against a return line; without one, no request is
        // made and the view shows a message instead.
        CarpoolLineVO returnLine = routeState.getReturnLine();
        if (returnLine != null) {
            String uuid = returnLine.getUuid();
            String uuid1 = goodsHistoryEntity.getLineVO().getUuid();
            double lat;
            double lng;
            // Type 1 entries are checked at their saved address; other types use the line's centre
            // coordinates.
            if (goodsHistoryEntity.getLineVO().getType() == 1) {
                lat = goodsHistoryEntity.getAddressVO().getLat();
                lng = goodsHistoryEntity.getAddressVO().getLng();
            } else {
                lat = goodsHistoryEntity.getLineVO().getCenterLat();
                lng = goodsHistoryEntity.getLineVO().getCenterLng();
            }
            // Passes the point, then the entry's line uuid, then the return line's uuid; a result
            // goes to onMatchChecked and a failure to onNetworkError.
            goodsRepository.checkSiteMatch(lat, lng, uuid1, uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> onMatchChecked(goodsHistoryEntity, entity), this::onNetworkError);
        }else {
            view.showMessage("请先选择起点");
        }
    }

    public void clearHistory() {
        // Writes null under the history key; later reads in onResume and saveHistory pass through
        // their null-or-empty checks.
        historyStore.putList("GOODS_HISTORY", null);
    }

    public CarpoolLineVO getDestinationLine() {
        return routeState.getCarpoolLineAlt();
    }

    public CarpoolLineVO getOriginLine() {
        return routeState.getCarpoolLine();
    }

    private void onMatchChecked(GoodsHistoryEntity goodsHistoryEntity, CarpoolPointMatchedByAreaSiteCheckEntity carpoolPointMatchedByAreaSiteCheckEntity) {
        // A failed match only shows a message and leaves the route state unchanged.
        if (carpoolPointMatchedByAreaSiteCheckEntity.getIsMatchOk()) {
            applyHistory(goodsHistoryEntity);
        } else {
            view.showMessage("该地址不在该区域范围，请重新选择！");
        }
    }

    private void onNetworkError(Throwable error) {
        // Hands the error to the base presenter's handler together with the network-error string
        // resource and the view.
        handleError(error, R.string.network_error, view);
    }

    /**
     * Commits the active side's current selection to the carpool and address repositories and to
     * the route state, records the contact, and appends one entry to the stored history.
     */
    public void saveHistory(String name, String mobile) {
        GoodsHistoryEntity historyEntity = new GoodsHistoryEntity();
        List<GoodsHistoryEntity> data;
        // Starts from the stored list when it has entries, otherwise from a new list, so the new
        // entry joins any existing history.
        if (historyStore.getList("GOODS_HISTORY", GoodsHistoryEntity.class) != null && historyStore.getList("GOODS_HISTORY", GoodsHistoryEntity.class).size() > 0) {
            data = historyStore.getList("GOODS_HISTORY", GoodsHistoryEntity.class);
        } else {
            data = new ArrayList<>();
        }
        PassengerVO passengerVO;
        switch (addressType) {
            case ORIGIN:
                // Requires an origin line to be chosen already; a null getCarpoolLine() would
                // throw here.
                int type = routeState.getCarpoolLine().getType();
                CarpoolLineEntity entity = CarpoolLineEntity.createFrom(routeState.getCarpoolLine());
                // Choosing an origin resets the destination: the destination line, the pending
                // line and the destination address are all cleared before the origin is stored.
                goodsRepository.setLine(AddressType.DESTINATION, null);
                routeState.setPendingCarpoolLine(null);
                routeState.setDestAddress(null);
                // Type 1 stores the favourite address as both the pickup and the origin address;
                // other types build the origin address from the line and set no pickup.
                if (type == 1) {
                    goodsRepository.setLine(AddressType.ORIGIN, entity);
                    addressRepository.setPickup(routeState.getFavoriteAddress().toEntity());
                    routeState.setReturnLine(routeState.getCarpoolLine());
                    routeState.setOriginAddress(routeState.getFavoriteAddress());
                    historyEntity.setLineVO(routeState.getCarpoolLine());
                    historyEntity.setAddressVO(routeState.getFavoriteAddress());
                } else {
                    goodsRepository.setLine(AddressType.ORIGIN, entity);
                    routeState.setReturnLine(routeState.getCarpoolLine());
                    routeState.setOriginAddress(AddressVO.createFrom(routeState.getCarpoolLine()));
                    historyEntity.setLineVO(routeState.getCarpoolLine());
                    historyEntity.setAddressVO(AddressVO.createFrom(routeState.getCarpoolLine()));
                }
                // The contact becomes the route's passenger and is also stored in the history
                // entry.
                passengerVO = new PassengerVO();
                passengerVO.setName(name);
                passengerVO.setMobile(mobile);
                routeState.setPassenger(passengerVO);
                historyEntity.setUserVO(passengerVO);
                break;
            case DESTINATION:
                // The destination path mirrors the origin path but leaves the origin untouched,
                // and stores the contact as the other passenger.
                int type1 = routeState.getCarpoolLineAlt().getType();
                CarpoolLineEntity entity1 = CarpoolLineEntity.createFrom(routeState.getCarpoolLineAlt());
                if (type1 == 1) {
                    goodsRepository.setLine(AddressType.DESTINATION, entity1);
                    addressRepository.setDestination(routeState.getRecentAddress().toEntity());
                    routeState.setPendingCarpoolLine(routeState.getCarpoolLineAlt());
                    routeState.setDestAddress(routeState.getRecentAddress());
                    historyEntity.setLineVO(routeState.getCarpoolLineAlt());
                    historyEntity.setAddressVO(routeState.getRecentAddress());
                } else {
                    goodsRepository.setLine(AddressType.DESTINATION, entity1);
                    routeState.setPendingCarpoolLine(routeState.getCarpoolLineAlt());
                    routeState.setDestAddress(AddressVO.createFrom(routeState.getCarpoolLineAlt()));
                    historyEntity.setLineVO(routeState.getCarpoolLineAlt());
                    historyEntity.setAddressVO(AddressVO.createFrom(routeState.getCarpoolLineAlt()));
                }
                passengerVO = new PassengerVO();
                passengerVO.setName(name);
                passengerVO.setMobile(mobile);
                routeState.setOtherPassenger(passengerVO);
                historyEntity.setUserVO(passengerVO);
                break;
        }
        // An entry counts as a duplicate when its address title, contact name and mobile all equal
        // an existing entry's, and then nothing is written; for example, the same title and name
        // with a different mobile is saved as new.
        if (data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (historyEntity.getAddressVO().getTitle().equals(data.get(i).getAddressVO().getTitle()) &&
                        historyEntity.getUserVO().getName().equals(data.get(i).getUserVO().getName()) &&
                        historyEntity.getUserVO().getMobile().equals(data.get(i).getUserVO().getMobile())) {
                    return;
                }
            }
        }
        // The newest entry goes first and the oldest (last) is trimmed, keeping the stored list at ten entries at most.
        data.add(0, historyEntity);
        if (data.size() > 10) {
            data.remove(data.size() - 1);
        }
        historyStore.putList("GOODS_HISTORY", data);
    }

    public void setAddressType(AddressType addressType) {
        this.addressType = addressType;
    }

    public void refreshDestinationUser() {
        // Shows the destination contact only when one is set; otherwise the view keeps what it
        // has.
        if (routeState.getOtherPassenger() != null) {
            view.showDestinationUser(routeState.getOtherPassenger());
        }
    }

    public void refreshOriginUser() {
        if (routeState.getPassenger() != null) {
            view.showOriginUser(routeState.getPassenger());
        }
    }

    /**
     * Writes a history entry back into the route state for the active side, shows it, then asks
     * the view to refresh. For lines other than type 1 the address is rebuilt from the line, the
     * same way saveHistory built it.
     */
    public void applyHistory(GoodsHistoryEntity entity) {
        switch (addressType) {
            case ORIGIN:
                routeState.setPassenger(entity.getUserVO());
                view.showOriginUser(entity.getUserVO());
                if (entity.getLineVO().getType() == 1) {
                    routeState.setCarpoolLine(entity.getLineVO());
                    routeState.setFavoriteAddress(entity.getAddressVO());
                    view.showOriginLine(entity.getLineVO());
                    view.showOriginAddress(entity.getAddressVO());
                } else {
                    routeState.setCarpoolLine(entity.getLineVO());
                    routeState.setFavoriteAddress(AddressVO.createFrom(entity.getLineVO()));
                    view.showOriginLine(entity.getLineVO());
                }
                break;
            case DESTINATION:
                routeState.setOtherPassenger(entity.getUserVO());
                view.showDestinationUser(entity.getUserVO());
                if (entity.getLineVO().getType() == 1) {
                    routeState.setCarpoolLineAlt(entity.getLineVO());
                    routeState.setRecentAddress(entity.getAddressVO());
                    view.showDestinationLine(entity.getLineVO());
                    view.showDestinationAddress(entity.getAddressVO());
                } else {
                    routeState.setCarpoolLineAlt(entity.getLineVO());
                    routeState.setRecentAddress(AddressVO.createFrom(entity.getLineVO()));
                    view.showDestinationLine(entity.getLineVO());
                    // On the destination side the address built from the line is also shown,
                    // whereas the origin side shows only the line for these types.
                    view.showDestinationAddress(AddressVO.createFrom(entity.getLineVO()));
                }
                break;
        }
        view.refreshData();
    }
}
