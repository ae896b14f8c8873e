/*
 * Registers ChatFragment with dagger.android by declaring a subcomponent and binding its Factory
 * into the injector-factory map under ChatFragment.class. A dispatching injector can then find
 * that factory by the fragment's class and create a subcomponent to inject it.
 */
package com.bralevo.unified.chat.di;

import com.bralevo.unified.chat.ChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ChatFragmentModule_ContributesInjector.ChatFragmentSubcomponent.class
)
public abstract class ChatFragmentModule_ContributesInjector {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private ChatFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ChatFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatFragment> {}
  }
}
