/*
 * Collects shadow color, blur radius and x/y offset through setters that return this for chaining.
 * build passes the current values to a new ShadowTransformation, and any value not set keeps the
 * default below.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart;

public class ShadowBuilder {
    private int shadowColor = 0x80000000; // 默认阴影颜色
    private float shadowRadius = 10f;     // 阴影模糊半径
    private float dx = 3f;                // 水平偏移
    private float dy = 3f;                // 垂直偏移

    public ShadowBuilder setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public ShadowBuilder setShadowRadius(float radius) {
        this.shadowRadius = radius;
        return this;
    }

    public ShadowBuilder setOffset(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
        return this;
    }

    public ShadowTransformation build() {
        return new ShadowTransformation(shadowColor, shadowRadius, dx, dy);
    }
}
