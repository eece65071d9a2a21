package com.sp.shuftipro_sdk

import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp

/** Hands the view models the repository, sharing one HTTP client. */
object DependencyProvider {

    fun provideRepository(): IShuftiRepositoryImp = IShuftiRepositoryImp(IShuftiRepositoryImp.defaultClient)
}
