/*
 * Keeps at most one code list per Boolean key, true for the latest selection and false for the
 * first deselection, and drops an entry when the opposite action names an equal code.
 */
package com.ixtabex.network.model.travelextra;

import java.util.HashMap;
import java.util.Map;

public class MealAction {
    private final Map<Boolean, CodeList> codeRequestMap;

    public MealAction() {
        this.codeRequestMap = new HashMap<>();
    }

    private void checkContainsCode(CodeList code, boolean action) {
        if (codeRequestMap.containsKey(action)
                && codeRequestMap.get(action).equals(code)) {
            codeRequestMap.remove(action);
        }
    }

    /**
     * Example: addCode(true, A) gives {true=A}; addCode(false, A) then removes it and gives
     * {false=A}; a later addCode(false, B) is ignored because false is already present.
     */
    public void addCode(boolean selected,
                               CodeList codeList) {
        if (!selected && !codeRequestMap.containsKey(false)) {
            checkContainsCode(codeList, true);
            codeRequestMap.put(false, codeList);
        }

        if (selected) {
            checkContainsCode(codeList, false);
            codeRequestMap.put(true, codeList);
        }
    }

    public Map<Boolean, CodeList> getCodeList() {
        return codeRequestMap;
    }
}
