#!/usr/bin/env bash
# Sets up the ISDA database on this machine, as root on Debian: installs
# PostgreSQL 15 and pgSphere when missing, starts the cluster, creates the role
# and database named in the connection settings, the pg_sphere extension and
# the schema. Running it again is harmless.
set -euo pipefail
export PGOPTIONS=--client-min-messages=warning
cd "$(dirname "$0")/.."
res=src/main/resources/esac/archive/isda/persistence
setting() { sed -n "s/^$1=//p" "$res/isda-db.properties"; }
url=$(setting jdbc.url)
db=${url##*/}
port=$(echo "$url" | sed -n 's#.*://[^:/]*:\([0-9]*\)/.*#\1#p')
port=${port:-5432}
user=$(setting jdbc.username)
password=$(setting jdbc.password)

if ! dpkg -s postgresql-15 postgresql-15-pgsphere >/dev/null 2>&1; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql-15 postgresql-15-pgsphere
fi

# pgSphere's GAVO operators on smoc name a commutator and a negator that are
# already linked, which the current PostgreSQL 15 refuses.
sed -i "/^CREATE OPERATOR @ (/,/^);/{/COMMUTATOR = '@>'/d;/NEGATOR    = '!<@'/d}" \
	/usr/share/postgresql/15/extension/pg_sphere--1.2.0.sql

pg_lsclusters -h | grep -q '^15 *main ' || pg_createcluster 15 main -p "$port"
pg_lsclusters -h | grep -q '^15 *main .* online' || pg_ctlcluster 15 main start

su_psql() { runuser -u postgres -- psql -p "$port" -v ON_ERROR_STOP=1 -qtA "$@"; }
[ "$(su_psql -c "select 1 from pg_roles where rolname = '$user'")" = 1 ] ||
	su_psql -c "create role $user login password '$password'"
[ "$(su_psql -c "select 1 from pg_database where datname = '$db'")" = 1 ] ||
	su_psql -c "create database $db owner $user"
su_psql -d "$db" -c "create extension if not exists pg_sphere"
PGPASSWORD=$password psql -h localhost -p "$port" -U "$user" -d "$db" -v ON_ERROR_STOP=1 -q \
	-f "$res/isda-schema.sql"
echo "ISDA database $db ready on port $port"
