/* Stand-in for a material dialog library's button callback (shrunk name com.a.a.h). */
package com.a.a;

public class h {
    /** Called when the dialog's positive button is pressed. */
    public void a(c dialog) {
    }
}
