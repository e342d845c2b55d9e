/*
 * Int constants naming address book page types; SOURCE retention drops the annotation after
 * compilation.
 */
package com.lorbedor.presentation.ui.addressbook;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PageType{
    int ADDRESS_BOOK = 0;
    int MY_CONTACT = 1;
    int MY_GROUP = 2;
    int COMPANY = 3;
    int GROUP_MEMBER = 5;
}
