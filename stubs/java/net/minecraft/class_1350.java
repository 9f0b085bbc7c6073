// Stand-in for Minecraft's FollowOwnerGoal (class_1350): constructed only; no AI runs here.
package net.minecraft;

public class class_1350 {
    public class_1350(class_1451 tameable, double speed, float minDistance, float maxDistance) {
    }
}
