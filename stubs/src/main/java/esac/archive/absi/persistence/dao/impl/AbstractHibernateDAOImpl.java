// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.persistence.dao.impl;

import esac.archive.absi.persistence.dao.IHibernateDAO;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Stand-in for the ABSI framework's Hibernate DAO base class.
 * 
 * The session factory is injected by the Spring configuration; the queries run
 * through its HibernateTemplate.
 * 
 */
public abstract class AbstractHibernateDAOImpl extends HibernateDaoSupport implements IHibernateDAO {

	/** Class Logger */
	private static Log log = LogFactory.getLog(AbstractHibernateDAOImpl.class);

	/**
	 * @return The entity class this DAO works on
	 */
	public abstract Class<?> getPersistentClass();

	@Override
	public Object findById(Serializable id) {
		log.debug("Into AbstractHibernateDAOImpl.findById(" + id + ")");
		return getHibernateTemplate().get(getPersistentClass(), id);
	}

	@Override
	public List<?> findByExample(Object example) {
		log.debug("Into AbstractHibernateDAOImpl.findByExample()");
		return getHibernateTemplate().findByExample(example);
	}

	/**
	 * @param criteria The query
	 * @return Every entity the query selects
	 */
	public List<?> executeCriteriaQuery(DetachedCriteria criteria) {
		log.debug("Into AbstractHibernateDAOImpl.executeCriteriaQuery()");
		return getHibernateTemplate().findByCriteria(criteria);
	}

	/**
	 * @param criteria The query
	 * @param maxResults The most entities to return
	 * @return The first entities the query selects
	 */
	public List<?> executeCriteriaQuery(DetachedCriteria criteria, int maxResults) {
		log.debug("Into AbstractHibernateDAOImpl.executeCriteriaQuery(" + maxResults + ")");
		return getHibernateTemplate().findByCriteria(criteria, 0, maxResults);
	}
}
