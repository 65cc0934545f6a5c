/*
 * Hosts a goods page made of two holders, a home pane and a message form, inside one inflated
 * root, and implements GoodsHomeView by forwarding each call to the holder that owns the affected
 * views. onAttach injects presenter through DaggerGoodsHomeComponent, and onCreateView then builds
 * both holders with it. Injection must therefore come before view creation, and every view method
 * must come after it. switchTab shows one holder and hides the other. pickImage and takePhoto open
 * a picker, keep the first result's path as the order note and pass it to the message form
 * through showPhotoPath.
 */
package com.zenmevex.passenger.module.home.goods;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.GoodsEvaluationEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

@Route(path = "/goods/home")
public class GoodsHomeFragment extends AuthBaseActivity implements GoodsHomeView {


  /**
   * Package-private so GoodsHomeFragment_MembersInjector can assign it; null until onAttach has
   * run.
   */
  GoodsOrderPresenter presenter;
  /**
   * Both holders are created in onCreateView. Any forwarding method called before that throws
   * NullPointerException.
   */
  private GoodsHomeHolder homeHolder;
  private GoodsWriteMsgHolder messageHolder;


  /**
   * Visibility is always set as a pair, so only one pane shows.
   */
  private void showHomeHolder() {
    homeHolder.setVisible(true);
    messageHolder.setVisible(false);
  }

  private void showMessageHolder() {
    messageHolder.setVisible(true);
    homeHolder.setVisible(false);
  }


  @Override
  public void showGoodsEvaluation(GoodsEvaluationEntity daijiaEvaluationEntity) {
    messageHolder.showPrice(daijiaEvaluationEntity);
  }

  @Override
  public void showCarpoolLineInfo(CarpoolLineVO line) {
    homeHolder.setOriginLine(line);
  }

  @Override
  public void showPassenger(PassengerVO passenger, HomeState state) {
    // MESSAGE goes to the message form and every other state goes to the home pane. A null
    // passenger is passed on as null in either branch.
    if (state == HomeState.MESSAGE) {
      if (passenger != null) {
        messageHolder.setDestPassenger(passenger);
      } else {
        messageHolder.setDestPassenger(null);
      }
    } else {
      if (passenger != null) {
        homeHolder.setDestPassenger(passenger);
      } else {
        homeHolder.setDestPassenger(null);
      }
    }

  }

  @Override
  public void hideCarpoolLineInfo(CarpoolLineVO line) {
    homeHolder.setDestLine(line);
  }

  @Override
  public void showPhotoPath(String path) {
    messageHolder.setPhotoUrl(path);
  }

  @Override
  public void showOriginAddress(AddressVO address) {
    messageHolder.setOriginAddress(address);
  }


  @Override
  public void hidePassenger(PassengerVO passenger, HomeState state) {
    // Same routing as showPassenger: MESSAGE selects the message form, anything else the home
    // pane, and null is passed through.
    if (state == HomeState.MESSAGE) {
      if (passenger != null) {
        messageHolder.setOriginPassenger(passenger);
      } else {
        messageHolder.setOriginPassenger(null);
      }
    } else {
      if (passenger != null) {
        homeHolder.setOriginPassenger(passenger);
      } else {
        homeHolder.setOriginPassenger(null);
      }
    }
  }

  @Override
  public void resetMessage() {
    messageHolder.showPickerDialog();
  }

  @Override
  public void switchTab(HomeState state) {
    // Only HOME and MESSAGE change visibility. Any other state leaves both holders as they are.
    switch (state) {
      case HOME:
        showHomeHolder();
        break;
      case MESSAGE:
        showMessageHolder();
        break;
      default:
        break;
    }
  }

  @Override
  public void clearInputs() {
    messageHolder.refreshData();
  }

  @Override
  public void updateCarpoolLine(CarpoolLineVO vo) {
    messageHolder.setOriginLine(vo);
  }

  @Override
  public void showHomeAddress(AddressVO info) {
    homeHolder.setDestAddress(info);
  }

  @Override
  public void enableForm() {
    // The city is not open: both forms, whichever one is showing, ask for an open city.
    homeHolder.setCityClosed(true);
    messageHolder.setCityClosed(true);
  }

  @Override
  public void showDestinationAddress(AddressVO vo) {
    messageHolder.setDestAddress(vo);
  }

  @Override
  public void showMessageTime(long time) {
    messageHolder.setMsgTime(time);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A new component is built on every attach, with this fragment as the view given to
    // GoodsHomeModule. It sets presenter and the account repository before onCreateView needs
    // presenter.
    DaggerGoodsHomeComponent.builder()
        .appComponent(Application.getComponent())
        .goodsHomeModule(new GoodsHomeModule(this)).build().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Both holders are rooted at child layouts of this one inflated view and share the same
    // presenter and fragment.
    rootView = inflater.inflate(R.layout.fragment_goods_home, container, false);
    homeHolder = new GoodsHomeHolder(rootView.findViewById(R.id.ll_goods_home), presenter, this);
    messageHolder = new GoodsWriteMsgHolder(rootView.findViewById(R.id.ll_goods_msg), presenter, this);
    return rootView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  @Override
  public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.d("onResume");
    presenter.onResume();
  }

  @Override
  public void openOrderDetail(String orderId) {
    // Opens the detail screen for this order with the GOODS service type.
    OrderDetailActivity.startOrderDetail(getContext(), ServiceType.GOODS, orderId);
  }

  @Override
  public void showCarpoolLineMessage(CarpoolLineVO vo) {
    messageHolder.setDestLine(vo);
  }

  /**
   * Passes ImageLoader.getInstance() into the picker builder, which takePhoto does not; the
   * callbacks chained after it are the same as in takePhoto.
   */
  public void pickImage() {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setMaxSelectNum(1)
        .setImageEngine(ImageLoader.getInstance())
        .setCompressEngine(new CompressFileEngine() {
          @Override
          public void onStartCompress(final Context context, final ArrayList<Uri> list, final OnKeyValueResultCallbackListener callback) {
            // For the given uris, each success hands callback the source and the result file's
            // absolute path. A failure hands it the source with a null path, so callback hears
            // back either way; a null callback is skipped.
            Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
              @Override
              public void onStart() {

              }

              @Override
              public void onSuccess(String source, File compressFile) {
                if (callback != null) {
                  callback.onCallback(source, compressFile.getAbsolutePath());
                }
              }

              @Override
              public void onError(String source, Throwable e) {
                if (callback != null) {
                  callback.onCallback(source, null);
                }
              }
            }).launch();
          }
        })
        .forResult(new OnResultCallbackListener<LocalMedia>() {
          @Override
          public void onResult(ArrayList<LocalMedia> result) {
            // Only the first entry's compress path is used; an empty result list would
            // make get(0) throw IndexOutOfBoundsException.
            String path = result.get(0).getCompressPath();
            // The parcel photo is kept as the order note (as MainActivity does for its photo
            // results): isOrderReady and the photo upload read it from there.
            Application.getComponent().getUserRepository().setOrderNote(path);
            showPhotoPath(path);
          }

          @Override
          public void onCancel() {

          }
        });
  }

  /**
   * Same flow as pickImage but without the ImageLoader argument; it also ends in showPhotoPath
   * with the first result.
   */
  public void takePhoto() {

    PictureSelector.create(this)
        .openCamera(SelectMimeType.ofImage())
        .setCompressEngine(new CompressFileEngine() {
          @Override
          public void onStartCompress(final Context context, final ArrayList<Uri> list, final OnKeyValueResultCallbackListener callback) {
            Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
              @Override
              public void onStart() {

              }

              @Override
              public void onSuccess(String source, File compressFile) {
                if (callback != null) {
                  callback.onCallback(source, compressFile.getAbsolutePath());
                }
              }

              @Override
              public void onError(String source, Throwable e) {
                if (callback != null) {
                  callback.onCallback(source, null);
                }
              }
            }).launch();
          }
        })
        .forResult(new OnResultCallbackListener<LocalMedia>() {
          @Override
          public void onResult(ArrayList<LocalMedia> result) {
            String path = result.get(0).getCompressPath();
            // The parcel photo is kept as the order note (as MainActivity does for its photo
            // results): isOrderReady and the photo upload read it from there.
            Application.getComponent().getUserRepository().setOrderNote(path);
            showPhotoPath(path);
          }

          @Override
          public void onCancel() {

          }
        });
  }

}
