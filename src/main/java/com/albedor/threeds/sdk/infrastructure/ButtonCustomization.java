/*
 * Holds two lists of RuntimeErrorEvent supplied at construction and hands each back through its
 * own accessor: ThreeDS2ServiceInstance returns the second list and valueOf returns the first.
 * Every accessor call also advances two static counters, shared by all instances and each kept in
 * 0..127 by % 128.
 */
package com.albedor.threeds.sdk.infrastructure;

import com.albedor.threeds.sdk.api.transaction.challenge.events.RuntimeErrorEvent;

import java.util.List;

public class ButtonCustomization {
    
    private static int valueOf = 1;
    private static int values;
    private final List<RuntimeErrorEvent> get;
    private final List<RuntimeErrorEvent> ThreeDS2Service;

    public ButtonCustomization(List<RuntimeErrorEvent> list, List<RuntimeErrorEvent> list2) {
        this.get = list;
        this.ThreeDS2Service = list2;
    }

    public List<RuntimeErrorEvent> ThreeDS2ServiceInstance() {
        int i = valueOf + 5;
        values = i % 128;
        int parity = i % 2;
        List<RuntimeErrorEvent> list = this.ThreeDS2Service;
        int current = values;
        int xor = current & ~0x4b | ~current & 0x4b;
        int carry = -(-((current & 0x4b) << 1));
        // The bit expression works out to current + 75, so from valueOf = 1 this call sets values
        // to 6 and then valueOf to 81.
        int sum = (xor & carry) + (carry | xor);
        valueOf = sum % 128;
        int sumParity = sum % 2;
        return list;
    }

    public List<RuntimeErrorEvent> valueOf() {
        List<RuntimeErrorEvent> list;
        int current = values;
        // sum is current + 70 and next is sum - 1, so valueOf becomes (values + 69) % 128; total
        // below is valueOf + 1.
        int sum = (current & 0x46) + (current | 0x46);
        int next = ~sum + ((sum & ~0) << 1);
        valueOf = next % 128;
        if (next % 2 == 0) {
            list = this.get;
            int trap = 45 / 0;
        } else {
            list = this.get;
        }
        int counter = valueOf;
        int xor = counter ^ 1;
        int carry = (counter & 1) << 1;
        int total = (xor & carry) + (carry | xor);
        values = total % 128;
        if (total % 2 != 0) {
            int trap = 57 / 0;
        }
        return list;
    }
}
