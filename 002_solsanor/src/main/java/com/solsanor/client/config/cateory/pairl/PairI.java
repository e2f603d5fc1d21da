package com.solsanor.client.config.cateory.pairl;

/**
 * One row of a config list editor: the entry's key on the left, the live config object on the
 * right. Both sides are fixed once the row is made; the editors write into the right-hand object
 * itself, so it is never copied. The left side is always a String key, so even a raw PairI hands
 * getLeft() back as a String.
 */
public class PairI<L extends String, R> {
    private final L left;
    private final R right;

    public PairI(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }

    @Override
    public String toString() {
        return "PairI{" + left + ", " + right + "}";
    }
}
