package basket;

import java.util.Objects;

/**
 * One basket line of checked bags on a route: weight in kg and lbs, number of bags, price paid and
 * price before discounts. Two lines are equal when all their values are equal, which is how the
 * basket finds the same bags on both segments.
 */
public class BagBasketDto {

    private final int weightKg;
    private final int weightLbs;
    private final int quantity;
    private final float price;
    private final String origin;
    private final String destination;
    private final boolean hasDiscounts;
    private final float priceWithoutDiscounts;

    public BagBasketDto(int weightKg, int weightLbs, int quantity, float price, String origin, String destination,
                        boolean hasDiscounts, float priceWithoutDiscounts) {
        this.weightKg = weightKg;
        this.weightLbs = weightLbs;
        this.quantity = quantity;
        this.price = price;
        this.origin = origin;
        this.destination = destination;
        this.hasDiscounts = hasDiscounts;
        this.priceWithoutDiscounts = priceWithoutDiscounts;
    }

    public int getWeightKg() {
        return weightKg;
    }

    public int getWeightLbs() {
        return weightLbs;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Same as getQuantity.
     */
    public int getBagCount() {
        return quantity;
    }

    /**
     * Same as getQuantity.
     */
    public int getNumber() {
        return quantity;
    }

    public float getPrice() {
        return price;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public boolean hasDiscounts() {
        return hasDiscounts;
    }

    /**
     * Same as hasDiscounts.
     */
    public boolean isDiscount() {
        return hasDiscounts;
    }

    public float getPriceWithoutDiscounts() {
        return priceWithoutDiscounts;
    }

    /**
     * Same as getPriceWithoutDiscounts.
     */
    public float getFullPrice() {
        return priceWithoutDiscounts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BagBasketDto)) return false;
        BagBasketDto that = (BagBasketDto) o;
        return weightKg == that.weightKg && weightLbs == that.weightLbs && quantity == that.quantity
                && Float.compare(that.price, price) == 0 && hasDiscounts == that.hasDiscounts
                && Float.compare(that.priceWithoutDiscounts, priceWithoutDiscounts) == 0
                && Objects.equals(origin, that.origin) && Objects.equals(destination, that.destination);
    }

    @Override
    public int hashCode() {
        return Objects.hash(weightKg, weightLbs, quantity, price, origin, destination, hasDiscounts, priceWithoutDiscounts);
    }
}
