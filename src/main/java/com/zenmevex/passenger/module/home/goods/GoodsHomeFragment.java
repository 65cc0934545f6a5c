/*
 * Hosts a goods page made of two holders, a home pane and a message form, inside one inflated
 * root, and implements GoodsHomeView by forwarding each call to the holder that owns the affected
 * views. onAttach injects presenter through DaggerGoodsHomeComponent, and onCreateView then builds
 * both holders with it. Injection must therefore come before view creation, and every view method
 * must come after it. switchTab shows one holder and hides the other. pickImage and takePhoto open
 * a picker and pass the first result's path to the message form through showPhotoPath.
 */
package com.zenmevex.passenger.module.home.goods;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.e.a.a_2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.h.e_2;
import com.luck.picture.lib.m.b0;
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

import top.zibin.luban.f_2;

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
    messageHolder.showGoodsEvaluation(daijiaEvaluationEntity);
  }

  @Override
  public void showCarpoolLineInfo(CarpoolLineVO line) {
    homeHolder.showCarpoolLine(line);
  }

  @Override
  public void showPassenger(PassengerVO passenger, HomeState state) {
    // MESSAGE goes to the message form and every other state goes to the home pane. A null
    // passenger is passed on as null in either branch.
    if (state == HomeState.MESSAGE) {
      if (passenger != null) {
        messageHolder.showPassenger(passenger);
      } else {
        messageHolder.showPassenger(null);
      }
    } else {
      if (passenger != null) {
        homeHolder.showPassenger(passenger);
      } else {
        homeHolder.showPassenger(null);
      }
    }

  }

  @Override
  public void hideCarpoolLineInfo(CarpoolLineVO line) {
    homeHolder.hideCarpoolLine(line);
  }

  @Override
  public void showPhotoPath(String path) {
    messageHolder.showPhotoPath(path);
  }

  @Override
  public void showOriginAddress(AddressVO address) {
    messageHolder.showOriginAddress(address);
  }


  @Override
  public void hidePassenger(PassengerVO passenger, HomeState state) {
    // Same routing as showPassenger: MESSAGE selects the message form, anything else the home
    // pane, and null is passed through.
    if (state == HomeState.MESSAGE) {
      if (passenger != null) {
        messageHolder.hidePassenger(passenger);
      } else {
        messageHolder.hidePassenger(null);
      }
    } else {
      if (passenger != null) {
        homeHolder.hidePassenger(passenger);
      } else {
        homeHolder.hidePassenger(null);
      }
    }
  }

  @Override
  public void resetMessage() {
    messageHolder.resetMessage();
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
    messageHolder.clearInputs();
  }

  @Override
  public void updateCarpoolLine(CarpoolLineVO vo) {
    messageHolder.updateCarpoolLine(vo);
  }

  @Override
  public void showHomeAddress(AddressVO info) {
    homeHolder.showAddress(info);
  }

  @Override
  public void enableForm() {
    // Both forms are enabled, whichever one is currently showing.
    homeHolder.setFormEnabled(true);
    messageHolder.setFormEnabled(true);
  }

  @Override
  public void showDestinationAddress(AddressVO vo) {
    messageHolder.showDestinationAddress(vo);
  }

  @Override
  public void showMessageTime(long time) {
    messageHolder.showMessageTime(time);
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
    presenter.onShow();
  }

  @Override
  public void onResume() {
    super.onResume();
    a_2.c("onResume");
    presenter.onDismiss();
  }

  @Override
  public void openOrderDetail(String orderId) {
    // Opens the detail screen for this order with the GOODS service type.
    OrderDetailActivity.startOrderDetail(getContext(), ServiceType.GOODS, orderId);
  }

  @Override
  public void showCarpoolLineMessage(CarpoolLineVO vo) {
    messageHolder.showCarpoolLineMessage(vo);
  }

  /**
   * Passes ImageLoader.getInstance() into the picker builder, which takePhoto does not; the
   * callbacks chained after it are the same as in takePhoto.
   */
  public void pickImage() {
    com.luck.picture.lib.basic.l.a(this)
        .d(e_2.c())
        .d(1)
        .c(ImageLoader.getInstance())
        .b(new com.luck.picture.lib.j.b_2() {
          @Override
          public void a(final Context context, final ArrayList<Uri> list, final com.luck.picture.lib.m.l callback) {
            // For the given uris, each success hands callback the source and the result file's
            // absolute path. A failure hands it the source with a null path, so callback hears
            // back either way; a null callback is skipped.
            f_2.k(context).q(list).l(100).r(new top.zibin.luban.i() {
              @Override
              public void a() {

              }

              @Override
              public void b(String source, File compressFile) {
                if (callback != null) {
                  callback.a(source, compressFile.getAbsolutePath());
                }
              }

              @Override
              public void c(String source, Throwable e) {
                if (callback != null) {
                  callback.a(source, null);
                }
              }
            }).m();
          }
        })
        .a(new b0<com.luck.picture.lib.k.a_2>() {
          @Override
          public void a(ArrayList<com.luck.picture.lib.k.a_2> result) {
            // Only the first entry's g() value is used as the path; an empty result list would
            // make get(0) throw IndexOutOfBoundsException.
            String path = result.get(0).g();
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

    com.luck.picture.lib.basic.l.a(this)
        .c(e_2.c())
        .c(1)
        .b(new com.luck.picture.lib.j.b_2() {
          @Override
          public void a(final Context context, final ArrayList<Uri> list, final com.luck.picture.lib.m.l callback) {
            f_2.k(context).q(list).l(100).r(new top.zibin.luban.i() {
              @Override
              public void a() {

              }

              @Override
              public void b(String source, File compressFile) {
                if (callback != null) {
                  callback.a(source, compressFile.getAbsolutePath());
                }
              }

              @Override
              public void c(String source, Throwable e) {
                if (callback != null) {
                  callback.a(source, null);
                }
              }
            }).m();
          }
        })
        .a(new b0<com.luck.picture.lib.k.a_2>() {
          @Override
          public void a(ArrayList<com.luck.picture.lib.k.a_2> result) {
            String path = result.get(0).g();
            showPhotoPath(path);
          }

          @Override
          public void onCancel() {

          }
        });
  }

}
