/*
 * Singleton-scoped Dagger component with a single injection method, which targets the application
 * object.
 */
package com.like.cdxm.di.component;

import com.like.cdxm.app.CDXMAPPApplication;

import javax.inject.Singleton;

import dagger.Component;

/**
 * 应用级组件：页面组件(BillsDetailListComponent 等)以它为依赖
 */
@Singleton
@Component
public interface AppComponent {

    void inject(CDXMAPPApplication application);
}
