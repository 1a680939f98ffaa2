/*
 * Supplies the SDK configuration and main-process setup for the application. getSdkConfig fills a
 * builder from AppConfig, the install channel, the privacy-agreement flag and decoded constants,
 * and adds extra app credentials only for certain channels. initMainProcess runs the base setup,
 * then registers LoginEventHandler on the shared EventBus. That handler turns user events with
 * codes 3 and 4 into LoginEvent posts carrying a token or an empty string.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.air.stepward.business.net.bean.account.LoginResultBean;
import com.air.stepward.module.main.MainActivity;
import com.qq.e.R;

import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppInitializer extends BaseAppModule {

  @Override
  public void onPreInit(Application application) {
  }

  @Override
  public SdkConfig2 getSdkConfig(Application application) {
    // netMode is 0 in debug builds and 1 otherwise, and channelType is 1 only when the channel
    // equals one decoded value, else 0. Both suppliers are lambdas, so the device-id and analytics
    // lookups run when the SDK invokes them, not while the builder is filled.
    SdkConfig2.Builder builder = SdkConfig2.builder()
        .appId(AppConfig.getProductId())
        .mainActivityClass(MainActivity.class)
        .receiverClass(PushReceiver.class)
        .netMode(AppConfig.isDebug() ? 0 : 1)
        .channel(ChannelUtil.getChannel(application))
        .appKey(StringDecoder.decode(""))
        .versionCode(204)
        .versionName(VersionInfo.getVersionName())
        .appName(application.getResources().getString(R.string.app_name))
        .productId(AppConfig.getProductId())
        .statKey(StringDecoder.decode(""))
        .statSecret("")
        .pushKey(StringDecoder.decode(""))
        .pushSecret("")
        .privacyAgreed(AppSettings.getInstance().isPrivacyAgreed())
        .deviceIdSupplier(() -> TaskRunner.run(StringDecoder.decode(""), application))
        .analyticsSupplier(() -> Analytics.getDeviceId(application))
        .shareKey(StringDecoder.decode(""))
        .shareSecret("")
        .loginKey("")
        .loginSecret("")
        .miniProgramId("")
        .logEnabled(true)
        .adAppId(StringDecoder.decode(""))
        .adAppSecret("")
        .webDomain(StringDecoder.decode(""))
        .mainActivityClass(MainActivity.class)
        .autoLogin(true)
        .trustedHosts(Collections.singletonList(StringDecoder.decode("")))
        .channelType(ChannelUtil.getChannel(application).equals(StringDecoder.decode("")) ? 1 : 0);
    // The extra app id and key are set only when the channel matches either of two decoded values
    // and at least one of two decoded strings is non-empty.
    if ((ChannelUtil.getChannel(application).equals(StringDecoder.decode(""))
        || ChannelUtil.getChannel(application).equals(StringDecoder.decode(""))) && (
        !TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils
            .isEmpty(StringDecoder.decode("")))) {
      builder.extraAppId(StringDecoder.decode(""))
          .extraAppKey(StringDecoder.decode(""));
    }
    return builder.build();
  }

  @Override
  public void initMainProcess(Application application, boolean initMainProcessExtraSdk) {
    super.initMainProcess(application, initMainProcessExtraSdk);

    EventBusHolder.getInstance().register(new LoginEventHandler());
  }

  @Override
  public void onApplicationCreate(Application application) {
    super.onApplicationCreate(application);
  }

  public static final class LoginEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogInOut(UserEvent userEvent) {
      // Null events are ignored.
      if (userEvent == null) {
        return;
      }
      switch (userEvent.getWhat()) {
        case 3 :
          // Code 3 forwards the token of a LoginResultBean payload; any other payload type posts
          // nothing.
          if (userEvent.getData() instanceof LoginResultBean) {
            LoginResultBean bean = (LoginResultBean) userEvent.getData();
            if (bean != null) {
              LoginEvent loginEvent = new LoginEvent(1, bean.getToken());
              EventBusHolder.getInstance().post(loginEvent);
            }
          }
          break;
        case 4 :
          // Code 4 posts the same event type 1 but with an empty token; all other codes do
          // nothing.
          EventBusHolder.getInstance().post(new LoginEvent(1, ""));
          break;
        default:
          break;
      }
    }
  }
}
