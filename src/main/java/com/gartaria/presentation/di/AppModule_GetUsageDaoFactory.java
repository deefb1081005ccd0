package com.gartaria.presentation.di;

import com.gartaria.data.dao.DataUsageDao;
import com.gartaria.data.database.DataUsageDB;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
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
public final class AppModule_GetUsageDaoFactory implements Factory<DataUsageDao> {
  private final Provider<DataUsageDB> dbProvider;

  public AppModule_GetUsageDaoFactory(Provider<DataUsageDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DataUsageDao get() {
    return getUsageDao(dbProvider.get());
  }

  public static AppModule_GetUsageDaoFactory create(Provider<DataUsageDB> dbProvider) {
    return new AppModule_GetUsageDaoFactory(dbProvider);
  }

  public static DataUsageDao getUsageDao(DataUsageDB db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getUsageDao(db));
  }
}
