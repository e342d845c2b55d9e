package com.lorbedor.presentation.ui.addressbook.interfaces;

/**
 * Callbacks for the five header entries: new contact, my groups, my contacts, other collaborators
 * and apps.
 */
public interface OnHeaderClickListener {
    void onNewContactClick();
    void onMyGroupClick();
    void onMyContactClick();
    void onOtherCollaboratorsClick();
    void onAppClick();
}
