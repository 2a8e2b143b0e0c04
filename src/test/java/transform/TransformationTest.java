/*
 * Checks that Transformation.mapPoints applies scale, rotation and translation in the order they
 * were called, to x and y pairs in place, and leaves an unpaired last value untouched.
 */
package transform;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TransformationTest {
    @Test
    public void mapPointsAppliesScaleRotationAndTranslationInOrder() {
        Transformation transformation = new Transformation();
        transformation.scale(2.0f, 3.0f);
        transformation.rotate(90.0f);
        transformation.translate(5.0f, 0.0f);
        float[] points = {1.0f, 1.0f, 7.0f};

        transformation.mapPoints(points);

        // (1, 1) scaled to (2, 3), turned to (-3, 2), moved to (2, 2); the odd last value stays.
        assertArrayEquals(new float[]{2.0f, 2.0f, 7.0f}, points, 1e-5f);
    }
}
