/*
 * String list that appends each batch passed to a, keeping earlier entries.
 */
package com.ironsource.mediationsdk;

import java.util.ArrayList;
import java.util.List;

final class h extends ArrayList<String> {
    void a(List<String> entries) {
        addAll(entries);
    }
}
