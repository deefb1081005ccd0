package com.gartaria.presentation.di;

import android.content.Context;
import com.gartaria.data.database.DataUsageDB;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideDataBaseFactory implements Factory<DataUsageDB> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataUsageDB get() {
    return provideDataBase(contextProvider.get());
  }

  public static AppModule_ProvideDataBaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDataBaseFactory(contextProvider);
  }

  public static DataUsageDB provideDataBase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataBase(context));
  }
}
