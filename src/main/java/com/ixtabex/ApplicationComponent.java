package com.ixtabex;


/**
 * Component interface whose top-level class is IxtaBexApplication and that exposes one injection
 * method.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = IxtaBexApplication.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ApplicationComponent {
  /** Injects the given application. */
  void injectApplication(IxtaBexApplication application);
}
