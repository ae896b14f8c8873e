/*
 * Registers ChatActivity with dagger.android by declaring a subcomponent and binding its Factory
 * into the injector-factory map under ChatActivity.class. A dispatching injector can then find
 * that factory by the activity's class and create a subcomponent to inject it.
 */
package com.bralevo.unified.chat.di;

import com.bralevo.unified.chat.ChatActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ChatActivityModule_ContributesInjector.ChatActivitySubcomponent.class
)
public abstract class ChatActivityModule_ContributesInjector {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private ChatActivityModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatActivity> {}
  }
}
