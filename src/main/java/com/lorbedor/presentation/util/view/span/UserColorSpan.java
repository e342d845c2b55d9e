/*
 * Mention span for a user, keeping the account id beside the shown name.
 */
package com.lorbedor.presentation.util.view.span;

public class UserColorSpan extends BaseAtSpan {
    public final String accountId;

    public UserColorSpan(String userId, String userName) {
        super(userName);
        this.accountId = userId;
    }
}
