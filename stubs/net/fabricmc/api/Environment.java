// Stand-in for Fabric Loader's Environment annotation: marks what belongs to one side.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
