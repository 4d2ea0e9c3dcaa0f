// Stand-in for Bukkit's EntityDeathEvent.
package org.bukkit.event.entity;

public class EntityDeathEvent {
}
