/*
 * Holds a 2D affine transform as six floats. It maps a point (x, y) to (scaleX·x + skewX·y +
 * translateX, skewY·x + scaleY·y + translateY), with the bottom row fixed at 0, 0, 1. rotate,
 * scale, skew and translate apply their step after the existing transform, so points are affected
 * in call order. preConcat and postConcat combine with another instance on either side, and
 * mapPoints applies the result to a packed x, y array in place.
 */
package transform;

/**
 * 2D affine matrix.
 */
public class Transformation {
    /**
     * Fields start as identity, which reset restores.
     */
    private float scaleX = 1.0f;
    private float skewY = 0.0f;
    private float skewX = 0.0f;
    private float scaleY = 1.0f;
    private float translateX = 0.0f;
    private float translateY = 0.0f;

    /**
     * Sets this to other × this, so a point goes through the old matrix first and other second.
     * Old values are copied first because every new entry reads several of them. For example, if
     * this translates by (5, 0) and other scales by 2, the new translateX is 5·2 = 10, so (1, 0)
     * maps to (12, 0).
     */
    private void preConcatValues(float otherScaleX, float otherSkewY, float otherSkewX, float otherScaleY, float otherTranslateX, float otherTranslateY) {
        float old_scaleX = this.scaleX;
        float old_skewY = this.skewY;
        float old_skewX = this.skewX;
        float old_scaleY = this.scaleY;
        float old_translateX = this.translateX;
        float old_translateY = this.translateY;
        this.scaleX = (old_scaleX * otherScaleX) + (old_skewY * otherSkewX);
        this.skewY = (old_scaleX * otherSkewY) + (old_skewY * otherScaleY);
        this.skewX = (old_skewX * otherScaleX) + (old_scaleY * otherSkewX);
        this.scaleY = (old_skewX * otherSkewY) + (old_scaleY * otherScaleY);
        this.translateX = (old_translateX * otherScaleX) + (old_translateY * otherSkewX) + otherTranslateX;
        this.translateY = (old_translateX * otherSkewY) + (old_translateY * otherScaleY) + otherTranslateY;
    }

    /**
     * Sets this to this × other, so other is applied first. With the same example, translateX
     * stays 1·0 + 0·0 + 5 = 5 and scaleX becomes 2, so (1, 0) maps to (7, 0).
     */
    private void postConcatValues(float otherScaleX, float otherSkewY, float otherSkewX, float otherScaleY, float otherTranslateX, float otherTranslateY) {
        float old_scaleX = this.scaleX;
        float old_skewY = this.skewY;
        float old_skewX = this.skewX;
        float old_scaleY = this.scaleY;
        float old_translateX = this.translateX;
        float old_translateY = this.translateY;
        this.scaleX = (otherScaleX * old_scaleX) + (otherSkewY * old_skewX);
        this.skewY = (otherScaleX * old_skewY) + (otherSkewY * old_scaleY);
        this.skewX = (otherSkewX * old_scaleX) + (otherScaleY * old_skewX);
        this.scaleY = (otherSkewX * old_skewY) + (otherScaleY * old_scaleY);
        this.translateX = (old_scaleX * otherTranslateX) + (old_skewX * otherTranslateY) + old_translateX;
        this.translateY = (otherTranslateX * old_skewY) + (otherTranslateY * old_scaleY) + old_translateY;
    }

    /**
     * Rotates the matrix by the given angle in degrees.
     */
    public final void rotate(float degrees) {
        // Turns degrees into radians for Math.sin and Math.cos. For rotate(90) on identity, sin is
        // 1 and cos is about 0, so (1, 0) maps to about (0, 1).
        float sinDelta = (float) Math.sin(0.017453292f * degrees);
        float cosDelta = (float) Math.cos(degrees * 0.017453292f);
        float tmp_scaleX = this.scaleX;
        float tmp_skewY = this.skewY;
        float tmp_skewX = this.skewX;
        float tmp_scaleY = this.scaleY;
        float tmp_translateX = this.translateX;
        float tmp_translateY = this.translateY;
        this.scaleX = (tmp_scaleX * cosDelta) - (tmp_skewY * sinDelta);
        this.skewY = (tmp_scaleX * sinDelta) + (tmp_skewY * cosDelta);
        this.skewX = (tmp_skewX * cosDelta) - (tmp_scaleY * sinDelta);
        this.scaleY = (tmp_skewX * sinDelta) + (tmp_scaleY * cosDelta);
        this.translateX = (tmp_translateX * cosDelta) - (tmp_translateY * sinDelta);
        this.translateY = (tmp_translateX * sinDelta) + (tmp_translateY * cosDelta);
    }

    /**
     * Scales the matrix by the given factors.
     */
    public final void scale(float scaleX, float scaleY) {
        // Multiplies the first row by scaleX and the second by scaleY, translation included, so an
        // earlier offset grows: translate(10, 0) then scale(2, 2) gives translateX 20.
        this.scaleX *= scaleX;
        this.skewY *= scaleY;
        this.skewX *= scaleX;
        this.scaleY *= scaleY;
        this.translateX *= scaleX;
        this.translateY *= scaleY;
    }

    /**
     * Skews the matrix by the given angles in degrees.
     */
    public final void skew(float dsx, float dsy) {
        // Uses the tangent of the negated angle. Each new row is the old row plus that tangent
        // times the other old row. For skew(45, 0) on identity, tanx is about -1, so skewX becomes
        // about -1 and (0, 1) maps to about (-1, 1).
        float tanx = (float) Math.tan((-dsx) * 0.017453292f);
        float tany = (float) Math.tan((-dsy) * 0.017453292f);
        float tmp_scaleX = this.scaleX;
        float tmp_skewY = this.skewY;
        float tmp_skewX = this.skewX;
        float tmp_scaleY = this.scaleY;
        float tmp_translateX = this.translateX;
        float tmp_translateY = this.translateY;
        this.scaleX = tmp_scaleX + (tmp_skewY * tanx);
        this.skewY = tmp_skewY + (tmp_scaleX * tany);
        this.skewX = tmp_skewX + (tmp_scaleY * tanx);
        this.scaleY = tmp_scaleY + (tmp_skewX * tany);
        this.translateX = tmp_translateX + (tmp_translateY * tanx);
        this.translateY = tmp_translateY + (tmp_translateX * tany);
    }

    /**
     * Moves the matrix by the given offsets.
     */
    public final void translate(float dx, float dy) {
        // The offset is added to the result and not passed through the current matrix: scale(2, 2)
        // then translate(5, 0) maps (1, 0) to (7, 0).
        this.translateX += dx;
        this.translateY += dy;
    }

    /**
     * Copies the values of the given matrix into this one.
     */
    public final void set(Transformation src) {
        this.scaleX = src.scaleX;
        this.scaleY = src.scaleY;
        this.skewY = src.skewY;
        this.skewX = src.skewX;
        this.translateX = src.translateX;
        this.translateY = src.translateY;
    }

    /**
     * Resets this matrix to identity.
     */
    public final void reset() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.skewY = 0.0f;
        this.skewX = 0.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
    }

    /**
     * Maps the (x, y) pairs in src[] by the matrix, in place.
     */
    public final void mapPoints(float[] src) {
        // Number of whole pairs; an odd last element is left unchanged, and an empty array skips
        // the loop.
        int count = src.length >> 1;
        int src_i1 = 0;
        int dst_i1 = 0;
        while (--count >= 0) {
            int src_i = src_i1 + 1;
            float src_x = src[src_i1];
            src_i1 = src_i + 1;
            float src_y = src[src_i];
            int dst_i = dst_i1 + 1;
            // x and y are both read before either slot is written, so mapping in place is correct;
            // the y result uses the saved src_x.
            src[dst_i1] = (this.scaleX * src_x) + (this.skewX * src_y) + this.translateX;
            dst_i1 = dst_i + 1;
            src[dst_i] = (src_x * this.skewY) + (this.scaleY * src_y) + this.translateY;
        }
    }

    public final void preConcat(Transformation other) {
        preConcatValues(other.scaleX, other.skewY, other.skewX, other.scaleY, other.translateX, other.translateY);
    }

    public final void postConcat(Transformation other) {
        postConcatValues(other.scaleX, other.skewY, other.skewX, other.scaleY, other.translateX, other.translateY);
    }

    @Override
    public String toString() {
        // Prints the two stored rows in the same layout mapPoints uses, then the fixed bottom row.
        return "Transformation{[" + this.scaleX + ", " + this.skewX + ", " + this.translateX + "]" + "[" + this.skewY + ", " + this.scaleY + ", " + this.translateY + "]" + "[0.0, 0.0, 1.0]" + "}";
    }
}
