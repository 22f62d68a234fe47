package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Stand-in for Forge's event bus. A listener for a generic event, such as
 * RegistryEvent.Register&lt;Block&gt;, gets only the events of that type; for a parameterized type
 * such as EntityType&lt;?&gt; its raw type is compared.
 */
public class EventBus implements IEventBus {
	private final List<Object> targets = new ArrayList<>();

	@Override
	public void register(Object target) {
		targets.add(target);
	}

	@Override
	public void post(Event event) {
		for (Object target : targets)
			for (Method method : target.getClass().getMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && takes(method.getGenericParameterTypes()[0], event)) {
					try {
						method.invoke(target, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
	}

	public List<Object> getTargets() {
		return targets;
	}

	private static boolean takes(Type parameter, Event event) {
		if (!(parameter instanceof ParameterizedType))
			return ((Class<?>) parameter).isInstance(event);
		ParameterizedType type = (ParameterizedType) parameter;
		Type generic = type.getActualTypeArguments()[0];
		if (generic instanceof ParameterizedType)
			generic = ((ParameterizedType) generic).getRawType();
		return ((Class<?>) type.getRawType()).isInstance(event) && event instanceof GenericEvent
				&& generic.equals(((GenericEvent<?>) event).getGenericType());
	}
}
