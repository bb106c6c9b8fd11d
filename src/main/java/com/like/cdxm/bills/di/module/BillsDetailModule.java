package com.like.cdxm.bills.di.module;

import dagger.Module;

/**
 * BillsDetailComponent 的模块，没有提供任何对象
 */
@Module
public class BillsDetailModule {
}
