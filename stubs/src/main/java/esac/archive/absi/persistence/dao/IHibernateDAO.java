// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.persistence.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the ABSI framework's Hibernate DAO interface.
 * 
 */
public interface IHibernateDAO {

	/**
	 * @param id The key of the entity
	 * @return The entity with that key, or null
	 */
	public Object findById(Serializable id);

	/**
	 * @param example An entity whose non-null fields are matched
	 * @return The entities matching the example
	 */
	public List<?> findByExample(Object example);
}
