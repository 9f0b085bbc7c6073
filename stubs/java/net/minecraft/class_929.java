// Stand-in for Minecraft's CatEntityRenderer (class_929): made from a renderer context; nothing is drawn here.
package net.minecraft;

public class class_929 {
    public class_929(class_5617.class_5618 context) {
    }
}
