/*
 * Dagger-generated component that reuses the finger package's ForgetPwdModule to inject an
 * ISetPasswordPresenter into GsForgetPwResetPwActivity. Only the set-password binding of that
 * module is used. The module must be set on the builder before build, and initialize wires a
 * scoped presenter provider into the members injector once per component.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.finger.dagger.ForgetPwdModule;
import com.midelia.zhwy.modules.login.finger.dagger.ForgetPwdModule_ProvideISetPasswordPresenterFactory;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.modules.login.gs.GsForgetPwResetPwActivity;
import com.midelia.zhwy.modules.login.gs.GsForgetPwResetPwActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsForgetResetPwdComponent implements GsForgetResetPwdComponent {
  private Provider<ISetPasswordPresenter> presenterProvider;

  private MembersInjector<GsForgetPwResetPwActivity> gsForgetPwResetPwActivityMembersInjector;

  private DaggerGsForgetResetPwdComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The scope wraps the module's provider method, which creates a new ForgetPwdPresenterImpl on
    // each call, so that one presenter is built per component instance and then shared.
    this.presenterProvider = ScopedProvider.create(ForgetPwdModule_ProvideISetPasswordPresenterFactory.create(builder.forgetPwdModule));

    // With the noOp supertype injector, only the presenter field is set on the activity.
    this.gsForgetPwResetPwActivityMembersInjector = GsForgetPwResetPwActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(GsForgetPwResetPwActivity activity) {  
    gsForgetPwResetPwActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPwdModule forgetPwdModule;
  
    private Builder() {  
    }
  
    public GsForgetResetPwdComponent build() {  
      if (forgetPwdModule == null) {
        // build fails with IllegalStateException if forgetPwdModule was never called.
        throw new IllegalStateException("forgetPwdModule must be set");
      }
      return new DaggerGsForgetResetPwdComponent(this);
    }
  
    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {  
      // Null is rejected at the setter, so a missing module is reported where it was passed in.
      if (forgetPwdModule == null) {
        throw new NullPointerException("forgetPwdModule");
      }
      this.forgetPwdModule = forgetPwdModule;
      return this;
    }
  }
}
