package com.squareup.shared.catalog.utils;

import com.squareup.protos.common.Money;

/**
 * Converts between the catalog's dinero money (cents) and the common money proto (amount). Null
 * converts to null.
 */
public final class Dineros {
    private Dineros() {
    }

    public static Money toMoneyOrNull(com.squareup.protos.common.dinero.Money dinero) {
        if (dinero == null) {
            return null;
        }
        return new Money(dinero.cents, dinero.currency_code);
    }

    public static com.squareup.protos.common.dinero.Money toDineroOrNull(Money money) {
        if (money == null) {
            return null;
        }
        return new com.squareup.protos.common.dinero.Money(money.amount, money.currency_code);
    }
}
