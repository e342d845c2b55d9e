// Stand-in for the MaterialEditText fork's validator base (not served): a rule with its error message.
package com.rengwuxian.materialedittext.validation;

public abstract class METValidator {

    protected String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
