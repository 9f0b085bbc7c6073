// Stand-in for Minecraft's ActiveTargetGoal (class_1400): constructed only; no AI runs here.
package net.minecraft;

public class class_1400<T extends class_1309> {
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, boolean checkCanNavigate) {
    }
}
